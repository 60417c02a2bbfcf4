/*
 * Mirrors the MediaPlayer's playback position onto the activity's progress bar, posting itself
 * again about every 10 ms. The loop runs only while the position is below the given duration. Once
 * the position reaches it, the runnable stops posting itself. Any exception, such as one from a
 * player that has been reset or released, is swallowed, and because nothing is reposted it also
 * ends the loop.
 */
package com.galnemex.youbasha.ui.activity;

import android.media.MediaPlayer;
import android.os.Handler;

final class FmNewsPlaybackRunnable implements Runnable {

    final FMNewsActivity activity;
    final MediaPlayer player;
    final long duration;
    final Handler handler;

    @Override
    public void run() {
        try {
            // Position and duration are compared in milliseconds. With duration 5000, position
            // 4990 updates the bar and reposts, while position 5000 ends the loop.
            if (this.player.getCurrentPosition() < this.duration) {
                // The position is read a second time here, so the value shown can be slightly past
                // the one just checked.
                this.activity.progressBar.setProgress(this.player.getCurrentPosition());
                // Reposts the same instance, so only one chain runs for each runnable started.
                this.handler.postDelayed(this, 10L);
            }
        } catch (Exception e) {
        }

    }

    FmNewsPlaybackRunnable(FMNewsActivity activity, MediaPlayer player, long duration, Handler handler) {
        this.activity = activity;
        this.player = player;
        this.duration = duration;
        this.handler = handler;
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x3D3C2));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x5853D6F2));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x1C0798B8));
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
            bytes[i] = bytes[i] ^ 0x6567B5D2;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
