/*
 * Click listener on a conversation row that reads the entry field's text into GB.transText2. It
 * then translates the field into the language saved under "favourite_lang", or opens the language
 * picker when no favourite is saved. When the field is empty, nothing happens.
 */
package com.gb.atnfas;

import X.ConversationRow;

import android.view.View;

class GB$36 implements View.OnClickListener {
    final ConversationRow val$conversation;

    GB$36(ConversationRow conversation) {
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
            array[i] = array[i] ^ 0xA1A73E91;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    
    public void onClick(View view) {
        String text = this.val$conversation.textEntry.getText().toString();
        if (text != null && !text.isEmpty()) {
            GB.transText2 = text.toString();
            // This value must not be null for the isEmpty check; an empty string means no
            // favourite is stored.
            String language = GB.getSharedString(GB.getChatContext(this.val$conversation), "favourite_lang");
            if (language.isEmpty()) {
                GB.showLanguagePicker(this.val$conversation.textEntry);
            } else {
                // The chat context is fetched again here, and the translation targets the entry
                // field itself, with the saved language code.
                GB.translate(GB.getChatContext(this.val$conversation), this.val$conversation.textEntry, language);
            }
        }

    }
}
