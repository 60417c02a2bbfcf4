/*
 * Forwards every click on a dialog to SecPrivacy.agresetPriv, passing the dialog and button index
 * unchanged. The listener holds no state and is shared through one INSTANCE.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.DialogInterface;

public final class p_reset implements DialogInterface.OnClickListener {
    /**
     * Created when the class loads. The constructor is private, so every user shares this object,
     * and with no fields it can serve any number of dialogs.
     */
    public static final p_reset INSTANCE = new p_reset();

    private p_reset() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index goes through unchanged, for example DialogInterface.BUTTON_POSITIVE as
        // -1, so agresetPriv decides what each button does.
        SecPrivacy.agresetPriv(dialog, which);
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodeResetText(String raw) {
        StringBuilder out = new StringBuilder();
        char[] arr = raw.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x0005CF9B));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x5A32F632));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0x38B325A5));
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
            bytes[i] = bytes[i] ^ 0x280F1435;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
