/*
 * Drives a fling on a TouchImageView frame by frame. The constructor reads the current translation
 * from the view's matrix and sets up a Scroller with bounds. run then applies each new scroller
 * position as a translation and reposts itself on the next animation frame until the scroller
 * stops. The view's matrix and matrixValues belong to the view and are changed here in place.
 */
package com.galnemex.core;

import android.graphics.Matrix;
import android.widget.Scroller;

final class FlingRunnable implements Runnable {

    final com.galnemex.core.TouchImageView v;

    Scroller scroller;

    int lastX;

    int lastY;

    FlingRunnable(final com.galnemex.core.TouchImageView v, int velocityX, int velocityY) {

        this.v = v;
        v.setState(com.galnemex.core.TouchImageView.State.FLING);

        scroller = new Scroller(v.context);
        v.matrix.getValues(v.matrixValues);

        int startX = (int) v.matrixValues[Matrix.MTRANS_X];
        int startY = (int) v.matrixValues[Matrix.MTRANS_Y];
        int minX;
        int maxX;
        int minY;
        int maxY;

        // When the image is wider than the view, x may range from viewWidth minus the image width
        // up to 0, so no gap shows at either edge. With a view of 1000 and an image of 1500, that
        // range is -500 to 0. Otherwise both bounds equal startX, and the fling cannot move
        // horizontally.
        if (v.getImageWidth() > v.viewWidth) {
            minX = v.viewWidth - (int) v.getImageWidth();
            maxX = 0;

        } else {
            maxX = startX;
            minX = maxX;
        }

        // The vertical axis follows the same rule, using heights.
        if (v.getImageHeight() > v.viewHeight) {
            minY = v.viewHeight - (int) v.getImageHeight();
            maxY = 0;

        } else {
            maxY = startY;
            minY = maxY;
        }

        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

        // lastX and lastY hold the position already applied, so run adds only the change since the
        // previous frame.
        lastX = startX;
        lastY = startY;
    }

    @Override
    public final void run() {

        // Once the scroller has finished, it is released and run does not repost.
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }

        if (scroller.computeScrollOffset()) {

            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            int transX = newX - lastX;
            int transY = newY - lastY;

            lastX = newX;
            lastY = newY;
            // The translation is added as a delta onto the existing matrix. fixTrans is then
            // called before the matrix is pushed back to the view.
            v.matrix.postTranslate(transX, transY);
            v.fixTrans();
            v.setImageMatrix(v.matrix);
            // run reposts only while computeScrollOffset returns true, so the loop ends when the
            // fling completes.
            v.postOnAnimation(this);
        }
    }

    // Reverses the per-character XOR applied to this class's string constants.
    private static String deobfuscate(String s) {
        // The index modulo 4 picks one of three XOR masks or bitwise NOT. The char cast keeps only
        // the low 16 bits of each mask.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x46aeb));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x58822986));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xbc18bcfd));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // XORs each byte of the value with a fixed key.
    private static int scrambleInt(int value) {
        // Only the key's low byte takes effect, because of the 0xff masks used on reassembly.
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x3e5858cf;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }
}
