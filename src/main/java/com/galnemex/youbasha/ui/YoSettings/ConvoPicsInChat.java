/*
 * Plain preference screen that shows the shared you_prefs resource in the you_pref_screen layout,
 * with no preview view or listener setup.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;

import com.galnemex.R;

public class ConvoPicsInChat extends BasePreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_pref_screen);
        addPreferencesFromResource(R.xml.you_prefs);
    }
}
