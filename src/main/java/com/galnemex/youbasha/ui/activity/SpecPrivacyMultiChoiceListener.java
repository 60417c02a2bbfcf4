/*
 * Relays each checkbox toggle in specPrivacy's item dialog to specPrivacy.saveItemChoice. That
 * method saves the row's state at once and adjusts the running checked count.
 */
package com.galnemex.youbasha.ui.activity;

import android.content.DialogInterface;

public final class SpecPrivacyMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final specPrivacy privacy;

    public SpecPrivacyMultiChoiceListener(specPrivacy privacy) {
        this.privacy = privacy;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        // Here which is the row index, 0 to 5, and it indexes specPrivacy.itemKeys. Because the
        // state is written at once, pressing Cancel afterwards does not undo a toggle.
        specPrivacy.saveItemChoice(this.privacy, which, isChecked);
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x300BC));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x56DA13C6));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x158DE227));
                    break;
                default:
                    decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int mixIntBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;
        
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xC4E12C34;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
