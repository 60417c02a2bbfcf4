/*
 * Chat-section menu screen: it loads the "chat_content" preference XML and registers itself as the
 * click listener on four entries. Each click opens the screen whose preference key matches:
 * chat_header, chat, chat_transparent or Pics.
 */
package com.gb.atnfas.settings.PreferenceScreen.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class content extends BaseCompatSettings implements Preference.OnPreferenceClickListener{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("chat_content");

        addPreferencesFromResource(GB.getID("chat_content", "xml", this));

        // Every key looked up here must exist in the XML, because the returned preference is used
        // right away and a missing key would fail before the screen opens.
        Preference chat_header = findPreference("chat_header");
        chat_header.setOnPreferenceClickListener(this);

        Preference chat = findPreference("chat");
        chat.setOnPreferenceClickListener(this);

        Preference chat_transparent = findPreference("chat_transparent");
        chat_transparent.setOnPreferenceClickListener(this);


        Preference pics = findPreference("pics");
        pics.setOnPreferenceClickListener(this);

    }

    /**
     * Compares the clicked key against each registered key and starts the matching activity. It
     * returns false in every branch, so the click is never reported as consumed and the
     * framework's own handling still runs.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals("chat_header")){
            Intent intent = new Intent(this, chat_header.class);
            startActivity(intent);
            return false;
        }

        if(preference.getKey().equals("chat")){
            Intent intent = new Intent(this, com.gb.atnfas.settings.PreferenceScreen.Chat.chat.class);
            startActivity(intent);
            return false;
        }

        if (preference.getKey().equals("chat_transparent")){
            Intent intent = new Intent(this, com.gb.atnfas.settings.PreferenceScreen.Chat.chat_transparent.class);
            startActivity(intent);
            return false;
        }

        if(preference.getKey().equals("pics")){
            Intent intent = new Intent(this, com.gb.atnfas.settings.PreferenceScreen.Chat.Pics.class);
            startActivity(intent);
            return false;
        }

        return false;
    }
}
