/*
 * Routes each frame of a ValueAnimator to one of two static handlers, chosen by an integer fixed
 * when the listener is built. Kind 0 sends the frame to SwipeBackController.updateSwipeAnimation
 * with the owner as the controller and the extra as an Activity. Every other kind sends it to
 * PatternLockView.updateDotAnimation with the owner as the view and the extra as a DotState. Owner
 * and extra are cast again on every frame, so a mismatched pair throws ClassCastException from
 * inside the animation callback.
 */
package com.galnemex.youbasha.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.galnemex.youbasha.ui.lockV2.patternlockview.PatternLockView;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the handler: 0 means the swipe-back path, and any other value (1, 2 or -5 alike) means
     * the pattern-dot path.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public AnimatorUpdateDispatcher(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator itself is passed on unchanged, so each handler reads the frame's state
        // straight from it.
        switch (this.kind) {
            case 0:
                SwipeBackController.updateSwipeAnimation((SwipeBackController) this.owner, (Activity) this.extra, valueAnimator);
                return;
            default:
                PatternLockView.updateDotAnimation((PatternLockView) this.owner, (PatternLockView.DotState) this.extra, valueAnimator);
        }
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x5406C));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x59FC4FF9));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x164E0569));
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
            bytes[i] = bytes[i] ^ 0xC6886890;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
