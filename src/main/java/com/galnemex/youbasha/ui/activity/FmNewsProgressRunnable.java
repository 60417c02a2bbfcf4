/*
 * Advances the activity's progress bar by 10 every 10 ms without reference to any player, and
 * finishes the activity once the bar reaches its maximum. Each run either finishes the activity or
 * posts itself again, never both. With a max of 3000 this needs 300 steps, so at least 3 seconds
 * pass, and more when the handler's delivery lags behind.
 */
package com.galnemex.youbasha.ui.activity;

import android.os.Handler;

final class FmNewsProgressRunnable implements Runnable {

    final FMNewsActivity activity;
    final Handler handler;

    @Override
    public void run() {
        // ProgressBar.setProgress clamps the value to the bar's range, so the progress never goes
        // past the max.
        this.activity.progressBar.setProgress(this.activity.progressBar.getProgress() + 10);
        // The check is >= rather than ==, so a max that is not a multiple of 10 still ends the
        // loop. For example, with max 995 the step from 990 is clamped to 995, which passes the
        // check.
        if (this.activity.progressBar.getProgress() >= this.activity.progressBar.getMax()) {
            this.activity.finish();
        } else {
            // Reposting happens only on this branch, so once finish is called no further steps are
            // scheduled.
            this.handler.postDelayed(this, 10L);
        }

    }

    FmNewsProgressRunnable(FMNewsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x2B122));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x56BDD88B));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xADBCB52E));
                    break;
                default:
                    decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int mixIntBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;
        
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xC46E8842;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
