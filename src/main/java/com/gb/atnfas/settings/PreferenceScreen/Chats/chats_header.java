/*
 * Settings screen that tags itself "chats_header" and inflates the "chats_header" preference XML,
 * resolved by name through GB.getID, after the base setup.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chats;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class chats_header extends BaseCompatSettings{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("chats_header");

        addPreferencesFromResource(GB.getID("chats_header", "xml", this));

    }
}
