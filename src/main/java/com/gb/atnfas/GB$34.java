/*
 * Dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.gb.atnfas;

import android.content.DialogInterface;

class GB$34 implements DialogInterface.OnClickListener {

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x56362B9A;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    /**
     * which is ignored, so a positive, negative or neutral button given this listener behaves the
     * same: the dialog closes and nothing else happens.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
