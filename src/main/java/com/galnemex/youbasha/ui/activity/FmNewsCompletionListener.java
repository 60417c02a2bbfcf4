/*
 * Ends the screen when playback finishes. When the MediaPlayer reports completion, the listener
 * resets the player and then calls the activity's onBackPressed, as if the user had pressed back.
 */
package com.galnemex.youbasha.ui.activity;

import android.media.MediaPlayer;

public final class FmNewsCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Held strongly for the life of the listener, so the player that holds this listener also
     * keeps the activity reachable.
     */
    public final FMNewsActivity activity;

    @Override
    public void onCompletion(MediaPlayer mp) {
        FMNewsActivity activity = this.activity;
        // Reset comes first, so the player is already idle as the activity starts leaving. After a
        // reset, the player needs a new data source and must be prepared again before it can play.
        mp.reset();
        activity.onBackPressed();
    }

    public FmNewsCompletionListener(FMNewsActivity activity) {
        this.activity = activity;
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x27B0E));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x56ADF405));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x789D42E7));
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
            bytes[i] = bytes[i] ^ 0xFF69DEB1;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
