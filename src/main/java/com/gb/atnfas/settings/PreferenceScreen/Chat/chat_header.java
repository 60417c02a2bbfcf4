/*
 * Settings screen that tags itself "chat_header" and inflates the "chat_header" preference XML,
 * resolved by name through GB.getID, after the base setup.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chat;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class chat_header extends BaseCompatSettings{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("chat_header");

        addPreferencesFromResource(GB.getID("chat_header", "xml", this));

    }
}
