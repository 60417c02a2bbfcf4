/*
 * Saves each toggle of a multi-choice privacy list through shp.setBooleanPriv, using the item's
 * own text as the key. When the toggled key contains a certain marker text and was just checked,
 * it also shows an alert whose OK button is handled by DismissDialogListener(6).
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.Dialog;
import android.content.DialogInterface;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.yo.autoschedreply.DismissDialogListener;

public final class SecPrivacyMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    /**
     * Must line up index for index with the list shown in the dialog, because the clicked index is
     * used directly as the position in this array.
     */
    public final String[] items;
    public final SecPrivacy privacy;

    public SecPrivacyMultiChoiceListener(SecPrivacy privacy, String[] items) {
        this.privacy = privacy;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // An index outside the array throws ArrayIndexOutOfBoundsException before anything is
        // saved.
        String key = items[which];
        // The new state is stored before the alert check, so both checking and unchecking are
        // saved whether or not an alert follows.
        shp.setBooleanPriv(key, isChecked);
        // The alert appears only when an item is checked; unchecking the same item stays silent.
        if (key.contains(decodePrivacyText("").intern()) && isChecked) {
            Dialog alert = new CustomAlertDialogBuilder(privacy).setTitle(android.R.string.dialog_alert_title)
                    .setMessage(yo.getString(decodePrivacyText("").intern()))
                    .setPositiveButton(android.R.string.ok, new DismissDialogListener(6))
                    .create();
            // A failure to show the alert is caught and printed, so the click does not crash and
            // the value already saved stays as it is.
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodePrivacyText(String raw) {
        StringBuilder out = new StringBuilder();
        char[] arr = raw.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            // The position modulo 4 selects one of this class's three XOR constants, or a bitwise
            // complement at position 3, for each character.
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x00053856));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x59FB6662));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0x14D19266));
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
            bytes[i] = bytes[i] ^ 0x37CBA042;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
