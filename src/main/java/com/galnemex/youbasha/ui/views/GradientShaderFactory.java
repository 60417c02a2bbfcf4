/*
 * Supplies a vertical five-stop gradient to a ShapeDrawable. A new shader is built on every
 * resize, so the gradient always spans the shape's current height. The five colors are set once at
 * construction and only read afterwards.
 */
package com.galnemex.youbasha.ui.views;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    /**
     * Colors are packed ARGB ints as LinearGradient takes them; startColor lands on the top edge
     * and endColor on the bottom.
     */
    final int startColor;
    final int midColor1;
    final int midColor2;
    final int midColor3;
    final int endColor;



    GradientShaderFactory(final int startColor, final int midColor1, final int midColor2, final int midColor3, final int endColor) {
        this.startColor = startColor;
        this.midColor1 = midColor1;
        this.midColor2 = midColor2;
        this.midColor3 = midColor3;
        this.endColor = endColor;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 226911));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1479298659));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ 1361631598));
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
            array[i] ^= 2056052587;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    /**
     * The gradient runs from (width/2, 0) to (width/2, height), so color changes only with y. The
     * integer division in width/2 is harmless because x is the same at both ends. Stops sit at 0,
     * 20, 50, 80 and 100 percent of the height: for height 200, midColor1 is reached at y=40,
     * midColor2 at 100 and midColor3 at 160. CLAMP repeats the edge colors outside that span.
     */
    @Override
    public final Shader resize(final int width, final int height) {
        return new LinearGradient(width / 2, 0.0f, width / 2, height, new int[] { startColor, midColor1, midColor2, midColor3, endColor }, new float[] { 0.0f, 0.2f, 0.5f, 0.8f, 1.0f }, Shader.TileMode.CLAMP);
    }
}
