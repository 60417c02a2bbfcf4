/*
 * Routes a click to one of several screen actions chosen by the int passed at construction,
 * casting the stored activity to the screen type that action expects. Action 0 shows a dialog that
 * embeds a WebView. Actions 1 and 2 go back, and action 3 opens a link with one retry. Every other
 * value offers a three-item list whose choice is handled by DialogActionListener with action 5,
 * which hands the picked index to UniversalColors. Each action must be paired with an activity of
 * the matching type, or the cast throws ClassCastException when the click arrives.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Held for the listener's lifetime and cast on each click to the type the selected action
     * needs.
     */
    public final Activity activity;
    /**
     * Selector read in onClick: 0 to 3 have fixed meanings, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int action;

    public ActivityClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    private static int scrambleInt(int num) {
        int key = 0x1f582239;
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
        int p1 = 0x1637e;
        int p2 = 0x33a3c1e;
        int p3 = 0x96f6c2ff;

        StringBuilder builder = new StringBuilder();

        char[] chars = str.toCharArray();
        int len = chars.length;

        for (int i = 0; i < len; i++) {
            char c = chars[i];

            // Index modulo 4 picks the mask: positions 0, 1 and 2 are XORed with p1, p2 and p3,
            // and position 3 is complemented. The char cast keeps only the low 16 bits of each
            // mask, so index 6 uses p3 and index 7 is inverted.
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
                About context = (About) activity;
                // Any exception while building or showing the dialog, including one from creating
                // the WebView, becomes a long toast instead of ending the click with a crash.
                try {
                    CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(context);
                    builder.setTitle(decryptString("").intern());
                    WebView webView = new WebView(context);
                    webView.loadUrl(decryptString("").intern());
                    builder.setView(webView);
                    builder.setNegativeButton(android.R.string.ok, new com.galnemex.yo.autoschedreply.DismissDialogListener(2));
                    builder.show();
                } catch (Exception e) {
                    Toast.makeText(context, decryptString("").intern(), Toast.LENGTH_LONG).show();
                }
            }
            break;
            // Actions 1 and 2 behave the same, returning through the activity's back handling.
            case 1: {
                activity.onBackPressed();
            }
            break;
            case 2: {
                activity.onBackPressed();
            }
            break;
            case 3: {
                Support context = (Support) activity;
                try {
                    utils.openLink(context, "");
                } catch (ActivityNotFoundException e) {
                    utils.openLink(context, "");
                }
            }
            break;
            default: {
                // Every unlisted action value reaches here, so the activity must be a
                // UniversalColors.
                UniversalColors colors = (UniversalColors) activity;
                final CharSequence items[] = new CharSequence[]{yo.getString(decryptString("").intern()),
                        yo.getString(decryptString("").intern()),
                        yo.getString(decryptString("").intern())};
                CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(colors);
                // Picking an item calls DialogActionListener with action 5, which forwards the
                // item's index, 0 to 2, to UniversalColors.onItemSelected.
                builder.setTitle(yo.getString(decryptString("").intern())).setItems(items, new DialogActionListener(colors, 5));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            break;
        }
    }
}
