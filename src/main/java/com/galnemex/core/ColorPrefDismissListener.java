/*
 * Forwards the dismissal of a gradient color dialog to ColorPref.onGradientDialogDismissed,
 * passing the preference and the dialog captured at construction.
 */
package com.galnemex.core;

import android.content.DialogInterface;

import com.galnemex.youbasha.colorPicker.GradientColorsDialog;

public final class ColorPrefDismissListener implements DialogInterface.OnDismissListener {
    public final GradientColorsDialog dialog;
    public final ColorPref pref;

    public ColorPrefDismissListener(ColorPref pref, GradientColorsDialog dialog) {
        this.pref = pref;
        this.dialog = dialog;
    }

    /**
     * XORs each char with one of four keys chosen by position mod 4, keeping 16 bits per char
     * through the cast.
     */
    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x63ad8)); break;
                case 1: sb.append((char) (chars[i] ^ 0x5b7a9fee)); break;
                case 2: sb.append((char) (chars[i] ^ 0x45c4b2c2)); break;
                default: sb.append((char) (chars[i] ^ 0xFFFFFFFF)); break;
            }
        }
        return sb.toString();
    }

    /**
     * Masking to 8 bits after the XOR means only the key's low byte 0xa8 matters, so 0 becomes
     * 0xa8a8a8a8.
     */
    private static int decodeInt(int encoded) {
        int[] b = new int[4];
        b[3] = (encoded >> 24) & 0xFF;
        b[2] = (encoded >> 16) & 0xFF;
        b[1] = (encoded >> 8) & 0xFF;
        b[0] = encoded & 0xFF;
        final int key = 0xbdefca8;
        for (int i = 0; i < b.length; i++) {
            b[i] ^= key;
        }
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ColorPref.onGradientDialogDismissed(this.pref, this.dialog);
    }
}
