/*
 * Hands the MediaPlayer's prepared callback to the static FMNewsActivity.onPlayerPrepared, passing
 * both the activity and the player that has just become ready. The listener itself has no logic.
 */
package com.galnemex.youbasha.ui.activity;

import android.media.MediaPlayer;

public final class FmNewsPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * This is the activity passed to onPlayerPrepared. It is kept for the life of the listener.
     */
    public final FMNewsActivity activity;

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The player passed in is the one whose preparation finished, so it can be started right
        // away without preparing it again.
        FMNewsActivity.onPlayerPrepared(this.activity, mp);
    }

    public FmNewsPreparedListener(FMNewsActivity activity) {
        this.activity = activity;
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x1B4CA));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x566714AE));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x1EA2DDA7));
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
            bytes[i] = bytes[i] ^ 0x328BC915;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
