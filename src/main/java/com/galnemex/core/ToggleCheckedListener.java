/*
 * Keeps a MediaDLCustomDialog in step with a checkable button tied to one key. On each change of
 * the checked state, the new state is compared with yo.hasCustomMediaDL for that key, and only a
 * mismatch leads to work. Checking calls the dialog's action, and unchecking calls its clear. Both
 * key and dialog are fixed at construction.
 */
package com.galnemex.core;

import android.widget.CompoundButton;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Key passed to yo.hasCustomMediaDL on every change.
     */
    public final String key;

    public final MediaDLCustomDialog dialog;

    public ToggleCheckedListener(
            String key, MediaDLCustomDialog dialog) {
        this.key = key;
        this.dialog = dialog;
    }

    // Decodes an obfuscated string, using a different key per position modulo 4.
    private static String decodeString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Positions 0 to 2 xor with their own constants and position 3 complements. The char
            // cast keeps the low 16 bits.
            switch (i % 4) {
                case 0: {
                    builder.append((char) (chars[i] ^ 0x27169));
                    break;
                }
                case 1: {
                    builder.append((char) (chars[i] ^ 0x56acfb6b));
                    break;
                }
                case 2: {
                    builder.append((char) (chars[i] ^ 0x7715c860));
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
            bytes[index] ^= 0x4ce2441a;
        }
        // Only the key's lowest eight bits reach the result, because every byte is masked with
        // 0xff.
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Example: checking the button while hasCustomMediaDL(key) is already true does nothing.
        // Checking it while that is false calls action, and unchecking it while true calls clear.
        if (isChecked != yo.hasCustomMediaDL(this.key)) {
            if (isChecked) {
                this.dialog.action();
                // Returning here stops the checked path from also reaching clear.
                return;
            }

            this.dialog.clear();
        }
    }
}
