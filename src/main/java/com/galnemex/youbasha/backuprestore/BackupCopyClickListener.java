/*
 * Dialog click handler that starts a BackupRestoreCopyingTask copying into Constants.target. The
 * source is chosen by the kind given at construction: 0 picks Constants.firstSource and every
 * other value picks Constants.secondSource. The which argument of onClick plays no part, so the
 * same class can serve several buttons.
 */
package com.galnemex.youbasha.backuprestore;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

public final class BackupCopyClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the copy source in onClick, for example kind 3 falls to the default branch and
     * copies from Constants.secondSource.
     */
    public final int kind;
    public final Context context;

    public BackupCopyClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Maps each char by its position modulo 4. Positions 0 to 2 are XORed with their own constant,
     * of which only the low 16 bits survive the char cast, and position 3 is bitwise complemented.
     */
    private static String decryptString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x4fdc5));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x59e17d42));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xb0248afc));
                    break;

                default:
                    decoded.append((char) (~chars[i]));
                    break;
            }
        }
        return decoded.toString();

    }

    private static int xorIntBytes(int value) {
        int[] key = new int[4];
        key[3] = (value >> 24) & 0xFF;
        key[2] = (value >> 16) & 0xFF;
        key[1] = (value >> 8) & 0xFF;
        key[0] = value & 0xFF;

        for (int i = 0; i < key.length; i++) {
            key[i] ^= 0xa6673cbe;
        }

        return (key[0] & 0xFF) |
                ((key[1] & 0xFF) << 8) |
                ((key[2] & 0xFF) << 16) |
                ((key[3] << 24) & 0xFF000000);
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // Both branches pass false, false and an empty File varargs array; only the source
                // argument differs between them.
                new BackupRestoreCopyingTask(this.context, false, false, Constants.firstSource, Constants.target).execute(new File[0]);
                return;
            default:
                new BackupRestoreCopyingTask(this.context, false, false, Constants.secondSource, Constants.target).execute(new File[0]);
                return;
        }
    }
}
