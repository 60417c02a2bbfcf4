/*
 * Handler bound to the Looper passed in. For a message whose what is 0 it calls onComplete on the
 * captured callback, and for every message it clears the static GB.messageHandler.
 */
package com.gb.atnfas;

import X.CallbackHolder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GB$31 extends Handler {
    final CallbackHolder val$callback;

    GB$31(Looper looper, CallbackHolder callback) {
        super(looper);
        this.val$callback = callback;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x6FF3AB8D;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.val$callback.onComplete();
        }

        // This runs for every message, including ones whose what is not 0, so after the first
        // message of any kind GB.messageHandler is null.
        GB.messageHandler = null;
    }
}
