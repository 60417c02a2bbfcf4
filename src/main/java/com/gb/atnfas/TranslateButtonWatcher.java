/*
 * Text watcher that ties the conversation's GBTranslate view to whether the watched text is empty.
 * Empty text hides the view with GONE, and afterTextChanged shows it again once text is present
 * while it is hidden.
 */
package com.gb.atnfas;

import X.ConversationRow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TranslateButtonWatcher implements TextWatcher {
    final ConversationRow val$conversation;

    TranslateButtonWatcher(ConversationRow conversation) {
        this.val$conversation = conversation;
    }

    /**
     * XORs each of the four bytes with the constant and masks it to eight bits, so only the
     * constant's lowest byte affects the rebuilt int.
     */
    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x2D8AA2CF;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    /**
     * Only switches to VISIBLE from GONE, so an INVISIBLE state set elsewhere is left as it is.
     */
    public void afterTextChanged(Editable editable) {
        if (editable.toString().isEmpty()) {
            this.val$conversation.GBTranslate.setVisibility(View.GONE);
        } else if (this.val$conversation.GBTranslate.getVisibility() == View.GONE) {
            this.val$conversation.GBTranslate.setVisibility(View.VISIBLE);
        }

    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * For each edit this runs before afterTextChanged, so text that has just been emptied is
     * already hidden when afterTextChanged runs.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.toString().isEmpty()) {
            this.val$conversation.GBTranslate.setVisibility(View.GONE);
        } else if (this.val$conversation.GBTranslate.getVisibility() == View.GONE) {
            this.val$conversation.GBTranslate.setVisibility(View.GONE);
        }

    }
}
