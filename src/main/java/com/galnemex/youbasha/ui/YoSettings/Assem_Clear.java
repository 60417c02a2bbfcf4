/*
 * Preference screen that inflates the you_clear preferences and hands clicks on the clear entry to
 * an A_Clear listener built with DEFAULT_VALUE.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;

import com.galnemex.R;

public class Assem_Clear extends BasePreferenceActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_pref_screen);
        addPreferencesFromResource(R.xml.you_clear);
        findPreference(getString(R.string.you_clear_key)).setOnPreferenceClickListener(new A_Clear(this, DEFAULT_VALUE));
    }

    /**
     * Reads the you_clear_done string on each call, so it follows the current locale.
     */
    String getSummaryPrefix() {
        return getString(R.string.you_clear_done);
    }
}
