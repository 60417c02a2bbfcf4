/*
 * Shows the "pics" settings screen: it sets the "pics" fragment tag, loads the "pics" preference
 * XML through GB.getID, then shows a notice through GB.MakeText whose language follows
 * GB.getLanguage().
 */
package com.gb.atnfas.settings.PreferenceScreen.Chat;

import android.os.Bundle;

import com.gb.atnfas.GB;
import com.gb.atnfas.settings.BaseCompatSettings;

public class Pics extends BaseCompatSettings {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFragment("pics");

        addPreferencesFromResource(GB.getID("pics", "xml", this));
        if (GB.getLanguage()) {
            GB.MakeText("هذا القسم تحت التطوير حاليا");
        } else {
            GB.MakeText("These options under developing now...");
        }

    }
}
