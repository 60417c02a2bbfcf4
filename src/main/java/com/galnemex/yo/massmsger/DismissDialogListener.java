/*
 * Handles the negative button of the delete confirmation. It only closes the dialog, so the stored
 * collection and the list stay as they were.
 */
package com.galnemex.yo.massmsger;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {
    }


    /**
     * Applies the package's index-cycled XOR: the char at index i is XORed with the constant for i
     * modulo 4, then truncated to 16 bits by the char cast.
     */
    private static String decodeString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x39989));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x5839f187));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xdb3a535c));
                    break;
                default:
                    decoded.append((char) (chars[i] ^ -1));
                    break;
            }
        }
        return decoded.toString();
    }

    private static int xorInt(int i) {
        int[] bytes = {i & 255, (i >> 8) & 255, (i >> 16) & 255, (i >> 24) & 255};
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes[i2] = bytes[i2] ^ 0x7873b242;
        }
        return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so the dialog closes the same way whichever button
        // triggered it.
        dialog.dismiss();
    }
}
