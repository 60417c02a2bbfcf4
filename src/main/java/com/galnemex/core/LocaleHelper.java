/*
 * Wraps two LocaleList calls so a caller can read the device's default locale list and take its
 * first entry. LocaleList keeps its entries in order of user preference. No state is kept.
 */
package com.galnemex.core;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleHelper {
    public static LocaleList getDefaultLocaleList() {
        return LocaleList.getDefault();
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        // Index 0 is the most preferred locale. A null list throws NullPointerException.
        return localeList.get(0);
    }

    // Decodes an obfuscated string, using a different key per position modulo 4.
    private static String decodeString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Positions cycle through three xor constants and a complement. The char cast keeps
            // only the low 16 bits of each xor.
            switch (i % 4) {
                case 0: {
                    builder.append((char) (chars[i] ^ 0x1e9bd));
                    break;
                }
                case 1: {
                    builder.append((char) (chars[i] ^ 0x5676eb9b));
                    break;
                }
                case 2: {
                    builder.append((char) (chars[i] ^ 0xabcb5b5e));
                    break;
                }
                default: {
                    builder.append((char) ~chars[i]);
                    break;
                }
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int by xoring each of its bytes with a fixed key.
    private static int decodeInt(int i) {
        int[] bytes = new int[4];
        // Each shift-then-mask pulls out one byte, low byte in slot 0.
        bytes[3] = i >> 24 & 0xff;
        bytes[2] = i >> 16 & 0xff;
        bytes[1] = i >> 8 & 0xff;
        bytes[0] = i & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x55ded836;
        }
        // Masking each byte discards the key's upper bits, so only its lowest eight bits matter.
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

}
