/*
 * Settings screen that tags itself "view_messages" and inflates the matching preference XML,
 * resolved by name through GB.getID, after the base setup.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chats;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class view_messages extends BaseCompatSettings{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("view_messages");

        addPreferencesFromResource(GB.getID("view_messages", "xml", this));

    }
}
