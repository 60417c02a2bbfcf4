/*
 * Runnable that holds a target, a payload and a kind, and on run applies the payload to the target
 * through casts picked by the kind. Kind 0 sets the message of the progress dialog held by a
 * BackupRestoreMediaTask. Any other kind passes a PatternLockView and a PatternLockView$DotState
 * to the static PatternLockView.b. Target and payload are typed Object, so a non-null object of
 * the wrong type throws ClassCastException only when run executes.
 */
package com.galnemex.youbasha.backuprestore;

import com.galnemex.youbasha.ui.lockV2.patternlockview.PatternLockView;
import com.galnemex.youbasha.ui.lockV2.patternlockview.PatternLockView$DotState;

public final class BackupMessageRunnable implements Runnable {
    public final int kind;
    /**
     * Cast to BackupRestoreMediaTask for kind 0 and to PatternLockView for every other kind.
     */
    public final Object target;
    /**
     * Cast to String for kind 0 and to PatternLockView$DotState for every other kind.
     */
    public final Object payload;

    public BackupMessageRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Position-modulo-4 char transform with this class's own XOR constants; the fourth position is
     * complemented.
     */
    private static String decryptString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x35077));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x581e90e1));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x1df76443));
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
            key[i] ^= 0x8a6957ba;
        }

        return (key[0] & 0xFF) |
                ((key[1] & 0xFF) << 8) |
                ((key[2] & 0xFF) << 16) |
                ((key[3] << 24) & 0xFF000000);
    }

    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BackupRestoreMediaTask) target).progressDialog.setMessage((String) payload);
                return;
            default:
                // Kind is compared only with 0, so kind 1 and kind 7 both take this branch.
                PatternLockView.b((PatternLockView) target, (PatternLockView$DotState) payload);
                return;
        }
    }
}
