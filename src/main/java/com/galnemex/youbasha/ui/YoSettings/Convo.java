/*
 * Conversation settings hub: each of the five entry views gets a ConvoSettingsClickListener
 * carrying its own index in ENTRIES.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;
import android.view.View;

import com.galnemex.R;

public class Convo extends BaseSettingsActivity {

    /**
     * Order is a rule: the position here is the index the listener receives, so action bar is 0
     * and more is 4.
     */
    private static final int[] ENTRIES = {R.id.you_convo_actionbar, R.id.you_convo_bubbles, R.id.you_convo_pics,
            R.id.you_convo_entry, R.id.you_convo_more};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_convo);
        for (int i = 0; i < ENTRIES.length; i++) {
            View entry = findViewById(ENTRIES[i]);
            entry.setOnClickListener(new ConvoSettingsClickListener(this, entry, i));
        }
    }
}
