/*
 * Saves a theme when the dialog button is clicked, using the name typed in the EditText. It calls
 * utils.saveTheme with a base path under Themes.newFMThemes_folder, zips two or three asset paths
 * derived from that base into an archive in a subfolder, and then shows a long toast.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.galnemex.core.dobhac;
import com.galnemex.youbasha.task.ZipManager;
import com.galnemex.youbasha.task.utils;

import java.io.File;

public final class ThemeSaveClickListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    /**
     * When false, the third slot of the asset array is null rather than a path.
     */
    public final boolean includeExtras;
    public final Themes themes;

    public ThemeSaveClickListener(Themes themes, EditText nameInput, boolean includeExtras) {
        this.themes = themes;
        this.nameInput = nameInput;
        this.includeExtras = includeExtras;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is used in the paths exactly as typed. An empty name makes the base path equal
        // to the themes folder itself.
        String themeName = this.nameInput.getText().toString();
        String newfmtheme = Themes.newFMThemes_folder + themeName;
        // For a folder F and a name "dark", each entry is F + "dark" + its own suffix. The third
        // entry is present only when includeExtras is set.
        String[] themeAssets = new String[]{newfmtheme + dobhac.getString(9055992830987751017L), newfmtheme + dobhac.getString(9055992809512914537L), this.includeExtras ? newfmtheme + dobhac.getString(9055992779448143465L) : null};
        // Called with the base path before the zip step reads the asset paths built from that same
        // base.
        utils.saveTheme(newfmtheme);
        boolean backupsaved = false;
        try {
            String zipfolder = Themes.newFMThemes_folder + dobhac.getString(9056007584200412777L);
            File imageDir = new File(zipfolder);
            // mkdir creates only the last directory level, so the parent folder must already
            // exist.
            if (!imageDir.isDirectory()) {
                imageDir.mkdir();
            }
            // The archive path is the subfolder + name + suffix. Any exception from mkdir or zip
            // is caught here, so the toast below still runs.
            backupsaved = ZipManager.zip(themeAssets, (zipfolder + themeName) + dobhac.getString(9056007536955772521L));
        } catch (Exception e) {
        }
        // The message is built from two strings joined together and is shown on every path through
        // this method.
        Toast toast = Toast.makeText(themes, (decodeSaveText("").intern()) + (decodeSaveText("").intern()), Toast.LENGTH_LONG);
        toast.show();
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodeSaveText(String enc) {
        StringBuilder out = new StringBuilder();
        char[] arr = enc.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            // Each character is XORed with one of this class's three constants, chosen by its
            // position modulo 4, or complemented at position 3.
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x0002F1A8));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x56D84912));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0x13BE2844));
                    break;
                default:
                    out.append((char) (~arr[i]));
                    break;
            }
        }
        return out.toString();
    }

    // XORs each byte of the value with the low byte of the mask.
    private static int unmaskInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x02E38883;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
