/*
 * Fits wherever a dialog API wants a non-null button listener; the dialog still closes as it
 * normally would on a click.
 */
package com.gb.atnfas;

import android.content.DialogInterface;

/**
 * Click listener with an empty body: pressing the button does nothing beyond what the dialog
 * itself does.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Byte-wise XOR helper as in the sibling listeners; masking keeps only the constant's lowest
     * byte in effect.
     */
    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x619c56d5; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    NoOpClickListener(){
        
    }
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
