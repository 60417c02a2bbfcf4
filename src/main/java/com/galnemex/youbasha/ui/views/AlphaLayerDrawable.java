/*
 * Draws a stack of drawables as one group faded by a single alpha, so where layers overlap they
 * blend with each other first and the combined result is made translucent, instead of each layer
 * showing through the others. The alpha is fixed in the constructor and applied on every draw.
 */
package com.galnemex.youbasha.ui.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

final class AlphaLayerDrawable extends LayerDrawable {
    /**
     * Opacity handed to saveLayerAlpha, in the 0 to 255 range Canvas expects: 255 leaves the stack
     * opaque and 0 hides it completely.
     */
    private final int alpha;

    public AlphaLayerDrawable(final int alpha, final Drawable... array) {
        super(array);
        this.alpha = alpha;
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 367203960;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 262921));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1482873610));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ 1356662238));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Renders every layer into an offscreen buffer clipped to the bounds, then composites that
     * buffer with the alpha when restore pops it. The save must come before super.draw and the
     * restore after it; otherwise the layers paint straight onto the canvas unfaded. Example:
     * alpha 128 shows the whole stack at roughly half opacity.
     */
    @Override
    public final void draw(final Canvas canvas) {
        final Rect bounds = this.getBounds();
        canvas.saveLayerAlpha(bounds.left, bounds.top, bounds.right, bounds.bottom, alpha, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }
}
