/*
 * Preference screen activity with the same shape as the other settings screens. onCreate sets a
 * layout and then adds a preference XML, both resolved by yo.getID from two decoded names. The
 * decoding helpers are private, static and keyed per class, and they hold no state.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;

import com.galnemex.core.yo;

public class AG_Not extends BasePreferenceActivity {
    // Decodes an obfuscated string by xor-ing each char with a key chosen by its position.
    private static String decodeString(String input) {
        StringBuilder decodedString = new StringBuilder();
        char[] charArray = input.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            // Only the low 16 bits of each key matter after the char cast: index 0 XORs with
            // 0xEA9E and index 2 with 0x82E4. Every fourth char, starting at index 3, is
            // complemented.
            switch (i % 4) {
                case 0:
                    decodedString.append((char) (charArray[i] ^ 0x3ea9e));
                    break;
                case 1:
                    decodedString.append((char) (charArray[i] ^ 0x58568a5c));
                    break;
                case 2:
                    decodedString.append((char) (charArray[i] ^ 0x432982e4));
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
            // Masking on return keeps only the low key byte 0x0F, so input 0 gives 0x0F0F0F0F, and
            // applying the method twice restores the input.
            bytes[i] ^= 0x5a2c280f;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the preferences are added so that they attach to the view
        // this layout provides.
        setContentView(yo.getID(
               decodeString("").intern(), decodeString("").intern()
        ));
        addPreferencesFromResource(yo.getID(decodeString("").intern(), decodeString("").intern()));
    }
}
