/*
 * Subclasses must call super.onCreate before adding their preferences, as HideChatsSettings does.
 * That way the preference manager already points at the package-named file, and jid and isChat are
 * set before their own setup runs.
 */
package com.gb.atnfas.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Base of the mod's preference screens; they keep their values in the mod's main preferences
 * (shp). Started with a "jid" extra, a screen works on that chat (isChat) instead of the whole app.
 */
public class BaseCompatSettings extends PreferenceActivity {

    protected boolean isChat;
    public String jid;
    protected String fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name is the package name, so changing this line moves every screen's stored
        // values to a different file.
        getPreferenceManager().setSharedPreferencesName(getPackageName());
        jid = getIntent().getStringExtra("jid");
        // A missing extra gives null, which leaves isChat false.
        isChat = jid != null;
    }

    public void setFragment(String name) {
        fragment = name;
    }
}
