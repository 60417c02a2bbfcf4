/*
 * Closes the dialog whose button was pressed. ThemeDownloader attaches it as the negative button
 * of the download confirmation, so choosing that button ends the prompt without starting a
 * download.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    // Decodes an obfuscated string literal (per-position XOR / bitwise NOT)
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each character is rewritten by its position modulo 4: slots 0 to 2 are XORed with a
            // fixed constant and slot 3 is bit-inverted. The char cast keeps only the low 16 bits,
            // so only the low half of each constant affects the result.
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x3ee3f));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5856fb41));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x43535148));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int constant byte by byte
    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xf2422272;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
