/*
 * Four 0 to 255 sliders for alpha, red, green and blue. The alpha argument is not used because the
 * first bar holds alpha itself.
 */
package com.galnemex.youbasha.colorPicker;

import android.content.Context;
import android.graphics.Color;

public class RgbSelectorView extends ChannelSelectorView {

    public RgbSelectorView(Context context) {
        super(context, 255, 255, 255, 255);
    }

    @Override
    int[] toChannels(int color) {
        return new int[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
    }

    @Override
    int fromChannels(int alpha, int[] c) {
        return Color.argb(c[0], c[1], c[2], c[3]);
    }
}
