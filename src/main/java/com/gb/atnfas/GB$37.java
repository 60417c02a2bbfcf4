/*
 * Long-click listener that reads the entry field's text into GB.transText2 and always opens the
 * language picker, even when a favourite language is saved.
 */
package com.gb.atnfas;

import X.ConversationRow;

import android.view.View;

class GB$37 implements View.OnLongClickListener {
    final ConversationRow val$conversation;

    GB$37(ConversationRow conversation) {
        this.val$conversation = conversation;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x3F1329EF;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public boolean onLongClick(View view) {
        String text = this.val$conversation.textEntry.getText().toString();
        if (text != null && !text.isEmpty()) {
            GB.transText2 = text.toString();
            GB.showLanguagePicker(this.val$conversation.textEntry);
            // False is returned in both branches, so the long press is never consumed and the view
            // may still deliver a normal click when the finger lifts.
            return false;
        } else {
            return false;
        }
    }
}
