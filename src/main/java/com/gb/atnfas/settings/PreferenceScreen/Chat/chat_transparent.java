/*
 * Settings screen that tags itself "chat_transparent" and inflates the matching preference XML,
 * resolved by name through GB.getID, after the base setup.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chat;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class chat_transparent extends BaseCompatSettings {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("chat_transparent");

        addPreferencesFromResource(GB.getID("chat_transparent", "xml", this));

    }
}
