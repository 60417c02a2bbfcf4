/*
 * Toggles whether the app's images folder carries a .nomedia marker. A click computes the opposite
 * of the marker's current presence and hands the folder, the marker and that target state to
 * UpdateMediaStore.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;

import com.galnemex.R;
import com.galnemex.youbasha.task.UpdateMediaStore;
import com.talnonor.gold.GoldInfo;

import java.io.File;

public class HideMedia extends BasePreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_pref_screen);
        addPreferencesFromResource(R.xml.you_hide_media);
        findPreference(getString(R.string.you_hide_media_key)).setOnPreferenceClickListener(new PreferenceActivityClickListener(this, 0));
    }

    /**
     * Folder under GoldInfo.getWAFolderPath(), at Media/ followed by GoldInfo.AppName and "
     * Images".
     */
    static File mediaFolder() {
        return new File(GoldInfo.getWAFolderPath(), "Media/" + GoldInfo.AppName + " Images");
    }

    public static void onPreferenceClicked(HideMedia hideMedia) {
        File folder = mediaFolder();
        File marker = new File(folder, ".nomedia");
        // !marker.exists() is the requested state: an existing marker asks the task for false, and
        // a missing one asks for true.
        new UpdateMediaStore(hideMedia, UpdateMediaStore.IMAGES, folder.getPath(), marker, !marker.exists(), false).execute();
    }
}
