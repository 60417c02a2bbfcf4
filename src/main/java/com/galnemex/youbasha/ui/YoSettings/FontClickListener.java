/*
 * Preference click handler that opens a file chooser limited to .ttf and .otf files. It passes the
 * chosen file to a FileChooserResultHandler with action 1 on the same UniversalStyle screen.
 * Action 0 starts browsing in the fonts folder from GoldInfo; any other action starts at the
 * external storage root.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Environment;
import android.preference.Preference;

import com.galnemex.youbasha.filechooser.ChooserDialog;
import com.talnonor.gold.GoldInfo;

public final class FontClickListener implements Preference.OnPreferenceClickListener {
    public final UniversalStyle style;
    public final int action;

    public FontClickListener(UniversalStyle style, int action) {
        this.style = style;
        this.action = action;
    }

    /**
     * Returns true so the preference system treats the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        String start = action == 0 ? GoldInfo.getFontsFolderPath()
                : Environment.getExternalStorageDirectory().getAbsolutePath();
        new ChooserDialog(style)
                .withFilter(false, ".ttf", ".otf")
                .withStartFile(start)
                .withChosenListener(new FileChooserResultHandler(style, 1))
                .build()
                .show();
        return true;
    }
}
