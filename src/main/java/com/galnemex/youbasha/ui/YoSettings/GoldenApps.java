/*
 * Static screen that only shows the you_golden_apps layout, with the toolbar set up by the base
 * class.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;

import com.galnemex.R;

public class GoldenApps extends BaseSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_golden_apps);
    }
}
