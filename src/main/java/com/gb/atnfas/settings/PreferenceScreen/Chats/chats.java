/*
 * Settings screen that tags itself "chats" and inflates the "chats" preference XML, resolved by
 * name through GB.getID, after the base setup.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chats;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class chats extends BaseCompatSettings{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("chats");

        addPreferencesFromResource(GB.getID("chats", "xml", this));

    }
}
