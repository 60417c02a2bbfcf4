/*
 * Captures a holder, two flags, a label and an icon so that dep.applyViewState can run later on
 * whatever thread executes this Runnable.
 */
package com.galnemex.core;

import X._3dS;

import android.widget.ImageView;
import android.widget.TextView;

public final class ThemeApplyRunnable implements Runnable {
    public final _3dS holder;
    public final boolean hidden;
    public final boolean locked;
    public final ImageView icon;
    public final TextView label;

    public ThemeApplyRunnable(_3dS holder, boolean hidden, TextView label, boolean locked, ImageView icon) {
        this.holder = holder;
        this.hidden = hidden;
        this.label = label;
        this.locked = locked;
        this.icon = icon;
    }

    /**
     * XORs each char with one of four keys chosen by index mod 4.
     */
    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x42909)); break;
                case 1: sb.append((char) (chars[i] ^ 0x5870e78e)); break;
                case 2: sb.append((char) (chars[i] ^ 0x842b00a6)); break;
                default: sb.append((char) (chars[i] ^ 0xFFFFFFFF)); break;
            }
        }
        return sb.toString();
    }

    /**
     * Masking keeps only the key's low byte 0xab, so 0 becomes 0xabababab.
     */
    private static int decodeInt(int encoded) {
        int[] b = new int[4];
        b[3] = (encoded >> 24) & 0xFF;
        b[2] = (encoded >> 16) & 0xFF;
        b[1] = (encoded >> 8) & 0xFF;
        b[0] = encoded & 0xFF;
        final int key = 0x7d391fab;
        for (int i = 0; i < b.length; i++) {
            b[i] ^= key;
        }
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    /**
     * The fields are passed in the same order the constructor takes them.
     */
    @Override // java.lang.Runnable
    public final void run() {
        dep.applyViewState(this.holder, this.hidden, this.label, this.locked, this.icon);
    }
}
