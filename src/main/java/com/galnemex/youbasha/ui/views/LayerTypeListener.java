/*
 * Gives a view a hardware layer only while an animation runs. The layer is switched on when the
 * animator starts and removed when it ends, so the view is cached as a texture during the
 * animation and returns to normal rendering afterwards.
 */
package com.galnemex.youbasha.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class LayerTypeListener extends AnimatorListenerAdapter {
    final View view;

    LayerTypeListener(View view) {
        this.view = view;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 235087));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1480183963));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ -617822619));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= -1404500567;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    /**
     * Setting the layer here, before the first frame, means every animated frame draws from the
     * cached layer.
     */
    @Override
    public final void onAnimationStart(final Animator animator) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * LAYER_TYPE_NONE releases the layer so the view does not keep its texture once the animation
     * is over. An Animator also calls onAnimationEnd after a cancel, so a cancelled animation is
     * reset the same way.
     */
    @Override
    public final void onAnimationEnd(final Animator animator) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
