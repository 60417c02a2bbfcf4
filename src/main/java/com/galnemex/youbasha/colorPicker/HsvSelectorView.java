/*
 * Three sliders for hue (0 to 360) and saturation and value (0 to 100). Saturation and value are
 * scaled by 100 to fit integer bars, so 0.5 becomes 50. Alpha passes through unchanged.
 */
package com.galnemex.youbasha.colorPicker;

import android.content.Context;
import android.graphics.Color;

public class HsvSelectorView extends ChannelSelectorView {

    public HsvSelectorView(Context context) {
        super(context, 360, 100, 100);
    }

    @Override
    int[] toChannels(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return new int[]{Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100)};
    }

    @Override
    int fromChannels(int alpha, int[] c) {
        return Color.HSVToColor(alpha, new float[]{c[0], c[1] / 100f, c[2] / 100f});
    }
}
