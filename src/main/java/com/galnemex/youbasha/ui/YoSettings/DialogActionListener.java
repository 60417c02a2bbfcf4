/*
 * Dispatches dialog button and list clicks to screen-specific work, selected by an int fixed at
 * construction and applied to a target object whose type depends on that int. The actions cancel a
 * download, open an external page and set a flag, restore a backup, pick a privacy option, or
 * delegate to the themes and colors screens. Any other value treats the target as a file path,
 * copies that file into the data folder and restarts. Because the target is stored as Object, a
 * mismatch between action and target type shows up only as a ClassCastException when the button is
 * pressed.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galnemex.core.dobhac;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.backuprestore.Controller;
import com.galnemex.youbasha.task.utils;

import java.io.File;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Any object is accepted here; each onClick branch casts it, so its real type must match the
     * action.
     */
    public final Object target;
    public final int action;

    public DialogActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    private static int scrambleInt(int num) {
        int key = 0x8730b166;
        int[] bytes = new int[4];
        bytes[0] = num & 0xff;
        bytes[1] = (num >> 8) & 0xff;
        bytes[2] = (num >> 16) & 0xff;
        bytes[3] = (num >> 24) & 0xff;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ key;
        }

        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    // Undoes the position-dependent character masking of embedded strings.
    static String decryptString(final String str) {
        int p1 = 0x439ef;
        int p2 = 0x5872c4a6;
        int p3 = 0x8724e2d3;

        StringBuilder builder = new StringBuilder();

        char[] chars = str.toCharArray();
        int len = chars.length;

        for (int i = 0; i < len; i++) {
            char c = chars[i];

            // Positions 0 to 2 of every group of four are XORed with p1, p2 and p3, and position 3
            // is complemented; only the low 16 bits of each mask survive the char cast.
            switch (i % 4) {
                case 0:
                    c = (char) (c ^ p1);
                    break;
                case 1:
                    c = (char) (c ^ p2);
                    break;
                case 2:
                    c = (char) (c ^ p3);
                    break;
                default:
                    c = (char) ~c;
                    break;
            }

            builder.append(c);
        }

        return builder.toString();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                // Reached from the negative button that FileDownloadTask attaches to its progress
                // dialog.
                FileDownloadTask.cancelTask((FileDownloadTask) target);
            }
            break;
            case 1: {
                AllSettings settings = (AllSettings) target;
                settings.startActivity(new Intent(dobhac.getString(9056005861918527081L),
                        Uri.parse("")));
                // The flag is written only after startActivity returns, so an exception from
                // starting the activity leaves it unset.
                shp.setBooleanPriv(dobhac.getString(9056005617105391209L), true);
            }
            break;
            case 2: {
                BackupRestore backupRestore = (BackupRestore) target;
                Controller.restoreBackup(backupRestore);
            }
            break;
            case 3: {
                SecPrivacy privacy = (SecPrivacy) target;
                // Here which is the chosen list index; indexes other than 0 and 1 do nothing.
                switch (which) {
                    case 0: {
                        shp.setBooleanPriv(decryptString("").intern(), false);
                    }
                    break;
                    case 1: {
                        Intent intent = new Intent(decryptString("").intern());
                        intent.setType(decryptString("").intern());
                        // The result returns to SecPrivacy tagged with request code 777, which its
                        // result handler has to match.
                        privacy.startActivityForResult(intent, 777);
                    }
                    break;
                }
            }
            break;
            case 4: {
                Themes.onDialogClick((Themes) target);
            }
            break;
            case 5: {
                // which is the tapped item's index, passed through unchanged.
                UniversalColors.onItemSelected((UniversalColors) target, which);
            }
            break;
            default: {
                // Default branch: the target is a source file path rather than a screen.
                String sourcePath = (String) target;
                // The destination is yo.datafolder joined with a fixed name, so every copy targets
                // the same path.
                utils.copyFile(sourcePath, new File(NotificationHelper.PathBuilder.append(new StringBuilder(), yo.datafolder, decryptString("").intern()))
                        .getPath());
                // The restart is requested before the string preference is stored.
                yo.rebootYo();
                shp.setStringPriv(decryptString("").intern(), decryptString("").intern());
            }
            break;
        }
    }
}
