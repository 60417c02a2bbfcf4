/*
 * Settings screen that tags itself "chats_online" and inflates the matching preference XML,
 * resolved through GB.getID.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chats;

import android.os.Bundle;
import android.preference.Preference;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class chats_online extends BaseCompatSettings implements Preference.OnPreferenceChangeListener{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("chats_online");

        addPreferencesFromResource(GB.getID("chats_online", "xml", this));

    }

    /**
     * Returning false makes the framework discard a new value instead of saving it, for any
     * preference that uses this object as its change listener.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }
}
