/*
 * Settings screen that tags itself "calls" and inflates the "calls" preference XML, resolved by
 * name through GB.getID, after the base setup.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chats;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class calls extends BaseCompatSettings {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("calls");

        addPreferencesFromResource(GB.getID("calls", "xml", this));

    }
}
