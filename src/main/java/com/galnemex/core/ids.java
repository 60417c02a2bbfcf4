/*
 * Maps a name to an integer id through a static StringTable created once with argument 3. It
 * returns -1 when no id is found. The name is lower-cased before lookup, so only lower-case keys
 * in the table can ever match.
 */
package com.galnemex.core;

import java.util.HashMap;
import java.util.Locale;

public abstract class ids {
    private static final HashMap idMap = new StringTable(3);

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    // Three XOR constants cycle over positions 0 to 2, and position 3 of each
                    // group of four is bitwise-inverted.
                    builder.append(((char)(chars[index] ^ 0x1bb0c)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x5667ee7f)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0x201d2ff4)));
                    break;
                }
                default: {
                    builder.append(((char)(~chars[index])));
                    break;
                }
            }
        }

        return builder.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 255;
        bytes[2] = value >> 16 & 255;
        bytes[1] = value >> 8 & 255;
        bytes[0] = value & 255;
        int index;
        for(index = 0; index < bytes.length; ++index) {
            // Only the mask's low byte matters after the & 255 on reassembly.
            bytes[index] ^= 0x52cc53f4;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }

    public static int getId(String name) {
        // A null name throws NullPointerException inside the try, which is caught, so null yields
        // -1 just as an unknown name does.
        try {
            // Locale.ENGLISH keeps lower-casing fixed; in a Turkish locale, for example, "I" would
            // become a dotless i and miss the key.
            String key = name.toLowerCase(Locale.ENGLISH);
            Integer id = (Integer)ids.idMap.get(key);
            if(id != null) {
                return id;
            }
        }
        catch(Exception e) {
        }

        return -1;
    }
}
