/*
 * Gives static access to Android's ShortcutManager through Object and raw-type signatures. A
 * caller can pass getShortcutManagerClass to a class-keyed service lookup and narrow the result
 * with asShortcutManager. It can then list the dynamic shortcuts, narrow each with asShortcutInfo,
 * read its id, and hand the collected ids to removeDynamicShortcuts. Nothing is stored between
 * calls.
 */
package com.galnemex.core;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class ShortcutHelper {
    public static ShortcutInfo asShortcutInfo(final Object obj) {
        // A null argument casts to null. Any object that is not a ShortcutInfo throws
        // ClassCastException.
        return (ShortcutInfo) obj;
    }

    public static ShortcutManager asShortcutManager(final Object obj) {
        return (ShortcutManager) obj;
    }

    public static Class getShortcutManagerClass() {
        return ShortcutManager.class;
    }

    public static List getDynamicShortcuts(ShortcutManager shortcutManager) {
        // Returns a raw List whose elements are ShortcutInfo objects, ready for asShortcutInfo.
        return shortcutManager.getDynamicShortcuts();
    }

    public static String getShortcutId(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getId();
    }

    public static void removeDynamicShortcuts(ShortcutManager shortcutManager, ArrayList arrayList) {
        // The platform method takes shortcut id strings, such as those from getShortcutId. The raw
        // ArrayList type means the compiler does not check the element type.
        shortcutManager.removeDynamicShortcuts(arrayList);

    }

    // Decodes an obfuscated string, using a different key per position modulo 4.
    private static String decodeString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Position modulo 4 selects one of three xor constants or a complement. Only the low
            // 16 bits survive the char cast.
            switch (i % 4) {
                case 0: {
                    builder.append((char) (chars[i] ^ 0x5946c));
                    break;
                }
                case 1: {
                    builder.append((char) (chars[i] ^ 0x5a190623));
                    break;
                }
                case 2: {
                    builder.append((char) (chars[i] ^ 0xd4053fe2));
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
        bytes[3] = i >> 24 & 0xff;
        bytes[2] = i >> 16 & 0xff;
        bytes[1] = i >> 8 & 0xff;
        bytes[0] = i & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x4a5c4a51;
        }
        // Each byte was masked before and after the xor, so only the low eight bits of the key
        // take effect.
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }
}
