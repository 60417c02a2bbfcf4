/*
 * Preference screen activity. onCreate sets a layout and then adds a preference XML, each looked
 * up through yo.getID with names from decodeString. decodeString and decodeInt are independent
 * private helpers with their own fixed keys, and neither touches instance state.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;

import com.galnemex.core.yo;

public class AG_media extends BasePreferenceActivity {
    // Decodes an obfuscated string by xor-ing each char with a key chosen by its position.
    private static String decodeString(String input) {
        StringBuilder decodedString = new StringBuilder();
        char[] charArray = input.toCharArray();
        int length = charArray.length;

        for (int i = 0; i < length; i++) {
            // Each char's key depends on its index modulo 4, trimmed to 16 bits by the cast: index
            // 0 uses 0x118B and index 2 uses 0x828B. Index 3 modulo 4 applies bitwise NOT, so
            // 0x0000 becomes 0xFFFF.
            switch (i % 4) {
                case 0:
                    decodedString.append((char) (charArray[i] ^ 0x3118b));
                    break;
                case 1:
                    decodedString.append((char) (charArray[i] ^ 0x580db8bd));
                    break;
                case 2:
                    decodedString.append((char) (charArray[i] ^ 0xe75a828b));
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
        // Because every byte is masked to 0xFF afterwards, only 0xEA from this key matters; input
        // 0 gives 0xEAEAEAEA.
        int key = 0x76ca61ea;

        for (int i = 0; i < 4; i++) {
            bytes[i] ^= key;
        }

        return ((bytes[0] & 0xFF)) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view goes in before the preference XML so the preferences are inflated into
        // this layout.
        setContentView(yo.getID(
               decodeString("").intern(), decodeString("").intern()
        ));
        addPreferencesFromResource(yo.getID(decodeString("").intern(), decodeString("").intern()));

    }
}
