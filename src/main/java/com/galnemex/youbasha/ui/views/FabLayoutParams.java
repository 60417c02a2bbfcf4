/*
 * Layout params that carry four property animators for one child of a FloatingActionsMenu. The
 * constructor copies the base params and fixes each animator's property and interpolator. The
 * alpha animators run 1 to 0 and 0 to 1. The Y translation animators get no values in this
 * constructor; translateYIn and translateYOut are package-visible, so they can be set from
 * outside. attachToView must be called with the child view to target all four animators. On its
 * first call it adds alphaOut with translateYIn to menu.h, and alphaIn with translateYOut to
 * menu.g.
 */
package com.galnemex.youbasha.ui.views;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

final class FabLayoutParams extends ViewGroup.LayoutParams {
    ObjectAnimator translateYIn;
    ObjectAnimator translateYOut;
    private ObjectAnimator alphaOut;
    private ObjectAnimator alphaIn;
    final FloatingActionsMenu menu;
    /**
     * Makes the listener and set registration in attachToView happen once per params object, even
     * when attachToView runs again.
     */
    private boolean listenersAdded;

    public FabLayoutParams(FloatingActionsMenu holder, ViewGroup.LayoutParams other) {
        // The base constructor copies width and height from the given params.
        super(other);
        translateYOut = new ObjectAnimator();
        alphaIn = new ObjectAnimator();
        translateYIn = new ObjectAnimator();
        alphaOut = new ObjectAnimator();
        this.menu = holder;

        translateYOut.setInterpolator(FloatingActionsMenu.o);
        alphaIn.setInterpolator(FloatingActionsMenu.q);
        translateYIn.setInterpolator(FloatingActionsMenu.p);
        alphaOut.setInterpolator(FloatingActionsMenu.p);

        alphaOut.setProperty(View.ALPHA);
        alphaOut.setFloatValues(1f, 0f);

        alphaIn.setProperty(View.ALPHA);
        alphaIn.setFloatValues(0f, 1f);

        translateYIn.setProperty(View.TRANSLATION_Y);
        translateYOut.setProperty(View.TRANSLATION_Y);
    }

    /**
     * Index mod 4 chooses the transform: the first three positions are XORed with their own keys
     * and the fourth is complemented. The char cast keeps the low 16 bits of each key.
     */
    private static String decryptString(String str) {
        StringBuilder decrypted = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decrypted.append((char) (chars[i] ^ 0x34071));
                    break;
                case 1:
                    decrypted.append((char) (chars[i] ^ 0x581cbba2));
                    break;
                case 2:
                    decrypted.append((char) (chars[i] ^ 0x1c26589c));
                    break;
                default:
                    decrypted.append((char) (~chars[i]));
                    break;
            }
        }
        return decrypted.toString();
    }

    /**
     * XORs each of the four bytes with the key's low byte and reassembles them in the same order.
     * Applying it twice restores the input.
     */
    private static int decryptInt(int value) {
        int b0 = (value & 0xFF);
        int b1 = ((value >> 8) & 0xFF);
        int b2 = ((value >> 16) & 0xFF);
        int b3 = ((value >> 24) & 0xFF);
        int[] bytes = {b0, b1, b2, b3};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x1f9de448;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * All four animators are retargeted on every call, so these params animate whichever view they
     * were last attached to.
     */
    public final void attachToView(View view) {
        alphaOut.setTarget(view);
        translateYIn.setTarget(view);
        alphaIn.setTarget(view);
        translateYOut.setTarget(view);

        // Register the animators with the menu's animator sets only once
        if (!listenersAdded) {
            // Only the two translation animators get a LayerTypeListener, and each listener holds
            // the view passed on this first call.
            translateYOut.addListener(new LayerTypeListener(view));
            translateYIn.addListener(new LayerTypeListener(view));
            // Each set receives one fade and one translation.
            menu.h.play(alphaOut);
            menu.h.play(translateYIn);
            menu.g.play(alphaIn);
            menu.g.play(translateYOut);

            listenersAdded = true;
        }
    }
}
