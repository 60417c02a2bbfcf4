/*
 * Long-press handler that opens the context menu of the holder's GBActivity for one image view and
 * consumes the press.
 */
package com.gb.atnfas;

import X.ContextMenuHolder;

import android.view.View;
import android.widget.ImageView;

class ImageContextMenuListener implements View.OnLongClickListener {
    final ContextMenuHolder val$holder;
    final ImageView val$imageView;

    ImageContextMenuListener(ContextMenuHolder holder, ImageView imageView) {
        this.val$holder = holder;
        this.val$imageView = imageView;
    }

    /**
     * Each of the four bytes is XORed with the constant and masked back to eight bits when
     * reassembled, so only the constant's lowest byte changes the result.
     */
    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x65DC59FC;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public boolean onLongClick(View view) {
        this.val$holder.GBActivity.openContextMenu(this.val$imageView);
        // Returning true consumes the long press, so no other long-click handling follows.
        return true;
    }
}
