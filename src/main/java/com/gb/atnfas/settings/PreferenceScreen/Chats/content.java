/*
 * Chats-section menu screen: it loads the "content" preference XML, then registers itself as the
 * click listener on eight entries, each leading to its own sub-screen. Clicks go to
 * onPreferenceClick, which maps the preference key to an activity class in this package and starts
 * it. This class only dispatches; it reads and writes no settings itself.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chats;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class content extends BaseCompatSettings implements Preference.OnPreferenceClickListener {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("content");

        addPreferencesFromResource(GB.getID("content", "xml", this));

        // Each key must exist in the "content" XML, because the looked-up preference is
        // dereferenced at once and a missing key would stop the screen from opening.
        Preference chats_header = findPreference("chats_header");
        chats_header.setOnPreferenceClickListener(this);

        Preference chats = findPreference("chats");
        chats.setOnPreferenceClickListener(this);

        Preference calls = findPreference("calls");
        calls.setOnPreferenceClickListener(this);

        Preference contact = findPreference("contact");
        contact.setOnPreferenceClickListener(this);

        Preference chats_transparent = findPreference("chats_transparent");
        chats_transparent.setOnPreferenceClickListener(this);

        Preference floatingbtn_mods = findPreference("floatingbtn_mods");
        floatingbtn_mods.setOnPreferenceClickListener(this);

        Preference starred_message = findPreference("starred_message");
        starred_message.setOnPreferenceClickListener(this);

        Preference chats_online = findPreference("chats_online");
        chats_online.setOnPreferenceClickListener(this);
    }

    /**
     * Checks the key against each registered name in turn and starts the matching activity. Every
     * branch returns false, so the click is never reported as consumed.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals("chats_header")) {
            Intent intent = new Intent(this, chats_header.class);
            startActivity(intent);
            return false;
        }

        if (preference.getKey().equals("chats")) {
            Intent intent = new Intent(this, chats.class);
            startActivity(intent);
            return false;
        }

        if (preference.getKey().equals("calls")) {
            Intent intent = new Intent(this, calls.class);
            startActivity(intent);
            return false;
        }

        if (preference.getKey().equals("contact")) {
            Intent intent = new Intent(this, contact.class);
            startActivity(intent);
            return false;
        }

        if (preference.getKey().equals("chats_online")) {
            Intent intent = new Intent(this, chats_online.class);
            startActivity(intent);
            return false;
        }

        if (preference.getKey().equals("chats_transparent")) {
            Intent intent = new Intent(this, chats_transparent.class);
            startActivity(intent);
            return false;
        }

        // Key and class differ here: "floatingbtn_mods" opens fab, and below, "starred_message"
        // opens starred_messages, so renaming either side needs both kept in step.
        if (preference.getKey().equals("floatingbtn_mods")) {
            Intent intent = new Intent(this, fab.class);
            startActivity(intent);
            return false;
        }

        if (preference.getKey().equals("starred_message")) {
            Intent intent = new Intent(this, starred_messages.class);
            startActivity(intent);
            return false;
        }
        return false;
    }
}
