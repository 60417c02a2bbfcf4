/*
 * Stateless dialog click listener exposed as a single shared INSTANCE. onClick passes the dialog
 * and the clicked index straight to SecPrivacy.ag_reset. Because the constructor is private,
 * callers register INSTANCE rather than creating listeners of their own.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.DialogInterface;

public final class AG_Reset implements DialogInterface.OnClickListener {
    /**
     * Holding no fields, this one object can be registered on any number of dialogs at once.
     */
    public static final AG_Reset INSTANCE = new AG_Reset();

    private AG_Reset() {
    }

    // Decodes an obfuscated string by xor-ing each char with a key chosen by its position.
    private static String decodeString(String input) {
        StringBuilder decodedString = new StringBuilder();
        char[] charArray = input.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            // Per-index keys reduce to their low 16 bits (index 0: 0x43B8, index 1: 0x0F18), and
            // chars at index 3 modulo 4 are bitwise inverted.
            switch (i % 4) {
                case 0:
                    decodedString.append((char) (charArray[i] ^ 0x443b8));
                    break;
                case 1:
                    decodedString.append((char) (charArray[i] ^ 0x58740f18));
                    break;
                case 2:
                    decodedString.append((char) (charArray[i] ^ 0xac9f1402));
                    break;
                default:
                    decodedString.append((char) ~charArray[i]);
                    break;
            }
        }
        return decodedString.toString();
    }

    // Decodes an obfuscated int by xor-ing each of its bytes.
    private static int decodeInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int i = 0; i < bytes.length; i++) {
            // Only the low key byte 0x7C survives the 0xFF masks, so input 0 becomes 0x7C7C7C7C.
            bytes[i] ^= 0x7b835e7c;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index is whatever the dialog framework supplies, for example
        // DialogInterface.BUTTON_POSITIVE (-1), and it is forwarded unchanged.
        SecPrivacy.ag_reset(dialogInterface, i);
    }
}
