/*
 * Handles two kinds of clicks on the settings screen, chosen by the int given at construction.
 * Action 0 opens a fixed URI through an intent whose action and address come from dobhac lookups,
 * and any other value builds a share intent. Both intents are started from the stored AllSettings
 * activity, so that activity must still be alive when the click arrives.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galnemex.core.dobhac;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

public final class SettingsLinkClickListener implements View.OnClickListener {

    public final AllSettings settings;
    /**
     * Only 0 is special; every other value, negative ones included, takes the default branch.
     */
    public final int action;

    public SettingsLinkClickListener(AllSettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    private static int scrambleInt(int num) {
        int key = 0x9df58464;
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
    private static String decryptString(final String str) {
        int p1 = 0x57a84;
        int p2 = 0x5a0ca939;
        int p3 = 0xa27a9415;

        StringBuilder builder = new StringBuilder();

        char[] chars = str.toCharArray();
        int len = chars.length;

        for (int i = 0; i < len; i++) {
            char c = chars[i];

            // Positions cycle through p1, p2, p3 and a bitwise complement; the char cast keeps
            // only the low 16 bits of each mask.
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
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                settings.startActivity(new Intent(dobhac.getString(9056005531206045289L),
                        Uri.parse(dobhac.getString(9056006514753556073L))));
            }
            break;
            default: {
                // The intent's action, its extra key and its MIME type are all read from dobhac by
                // numeric id, not set from constants.
                Intent sendIntent = new Intent();
                sendIntent.setAction(dobhac.getString(9056003959248014953L));
                sendIntent.putExtra(dobhac.getString(9056003843283897961L),
                        yo.getString(decryptString("").intern()) + utils.dbsf("", 2));
                sendIntent.setType(dobhac.getString(9056003177563967081L));
                // startActivity throws ActivityNotFoundException if no app accepts this type, and
                // nothing here catches it.
                settings.startActivity(sendIntent);
            }
            break;
        }
    }
}
