/*
 * Runnable for one message and an ImageView: it passes the message's record to GB.getRevokedMsg
 * and its key id to GB.access$702. It then shows the image when that id occurs in the string form
 * of GB.access$600, and hides it otherwise.
 */
package com.gb.atnfas;

import X.MessageInfo;
import X.MessageRecord;

import android.view.View;
import android.widget.ImageView;

class GB$30 implements Runnable {
    final MessageInfo val$jid;
    final ImageView val$imageView;

    GB$30(MessageInfo message, ImageView imageView) {
        this.val$jid = message;
        this.val$imageView = imageView;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0xB3B65BC;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void run() {
        // getRecord must return a MessageRecord, or this cast throws ClassCastException before
        // anything else runs.
        GB.getRevokedMsg((MessageRecord)this.val$jid.getRecord());
        GB.access$702(this.val$jid.key.id);
        // On null the ImageView keeps whatever visibility it already had.
        if (GB.access$600() == null)
            return;

        if (GB.access$600().toString().contains(this.val$jid.key.id)) {
            this.val$imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's layout space, so the row does not shift when the image is
            // hidden.
            this.val$imageView.setVisibility(View.INVISIBLE);
        }
    }
}
