/*
 * Calls the base onCreate first so the entries bind to the package-named preferences file. It then
 * inflates the XML resource that GB.getID finds by name and routes clicks on the lock-type entry
 * to the click handler below.
 */
package com.talnonor.gold;

import android.os.Bundle;
import android.preference.Preference;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

/**
 * Settings of the hidden chats: the lock type, chosen and set up through HideChats.lockMenu.
 */
public class HideChatsSettings extends BaseCompatSettings implements Preference.OnPreferenceClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragment("hide_chats_settings");
        addPreferencesFromResource(GB.getID("hide_chats_settings", "xml", this));
        // findPreference gives null when the loaded XML has no entry with this key, and the call
        // on it then throws NullPointerException.
        findPreference("hidden_lock_type").setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        HideChats.lockMenu(this, true);
        // Returning true marks the click as handled, so the preference's own click behaviour does
        // not run.
        return true;
    }
}
