/*
 * Reacts to a dialog closing by first calling onDialogDismissed on the object in the static field
 * DialogActions.mStatusPlaybackContactFragment, then dismissing the AppDialog given at
 * construction. One listener is tied to one dialog for its whole life.
 */
package com.galnemex.core;

import common.AppDialog;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Dialog closed in onDismiss; it is set once and never replaced.
     */
    public final AppDialog dialog;

    public DialogDismissListener(AppDialog dialog) {
        this.dialog = dialog;
    }

    // Decodes an obfuscated string, using a different key per position modulo 4.
    private static String decodeString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The index modulo 4 picks the transform. Positions 0, 1 and 2 are xored with their
            // own constants, and position 3 takes the bitwise complement. Because each result is
            // cast to char, only the low 16 bits of a constant affect the output.
            switch (i % 4) {
                case 0: {
                    builder.append((char) (chars[i] ^ 0x4e2e8));
                    break;
                }
                case 1: {
                    builder.append((char) (chars[i] ^ 0x59de52c0));
                    break;
                }
                case 2: {
                    builder.append((char) (chars[i] ^ 0xacb79b0a));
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
        // Shift binds tighter than &, so each line isolates one byte. The 0xff mask also drops the
        // sign bits that an arithmetic shift copies in for negative input.
        bytes[3] = i >> 24 & 0xff;
        bytes[2] = i >> 16 & 0xff;
        bytes[1] = i >> 8 & 0xff;
        bytes[0] = i & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x7321ce67;
        }
        // The bytes are masked again because xor with the full int key sets high bits. So only the
        // key's lowest eight bits change each byte, and the bytes are put back in their original
        // order.
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The static field is read when the dialog closes, not at construction. If it is null at
        // that moment, a NullPointerException is thrown before dismiss is reached.
        DialogActions.mStatusPlaybackContactFragment.onDialogDismissed();
        this.dialog.dismiss();
    }
}
