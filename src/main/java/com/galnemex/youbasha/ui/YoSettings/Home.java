/*
 * Home settings hub: each of the four entry views gets a HomeSettingsClickListener carrying its
 * index in ENTRIES, from 0 for header to 3 for status.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;
import android.view.View;

import com.galnemex.R;

public class Home extends BaseSettingsActivity {

    private static final int[] ENTRIES = {R.id.you_home_header, R.id.you_home_rows, R.id.you_home_fab, R.id.you_home_status};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_home);
        for (int i = 0; i < ENTRIES.length; i++) {
            View entry = findViewById(ENTRIES[i]);
            entry.setOnClickListener(new HomeSettingsClickListener(this, entry, i));
        }
    }
}
