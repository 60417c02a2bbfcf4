/*
 * Settings screen that tags itself "starred_messages" and inflates the matching preference XML,
 * resolved by name through GB.getID, after the base setup.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chats;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class starred_messages extends BaseCompatSettings{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("starred_messages");

        addPreferencesFromResource(GB.getID("starred_messages", "xml", this));

    }
}
