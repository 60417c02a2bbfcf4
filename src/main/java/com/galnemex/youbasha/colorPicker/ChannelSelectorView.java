/*
 * Base for slider-based color editors: a vertical stack of SeekBars, one per channel, with each
 * maximum set by the subclass constructor. Subclasses convert a color to channel values and back.
 * setColor pushes a color into the bars, and any bar movement rebuilds the color from all bars and
 * reports it to the listener.
 */
package com.galnemex.youbasha.colorPicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

abstract class ChannelSelectorView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    final SeekBar[] bars;
    int color;
    private boolean silent;
    private ColorSelectorView.OnColorChangedListener listener;

    ChannelSelectorView(Context context, int... max) {
        super(context);
        setOrientation(VERTICAL);
        bars = new SeekBar[max.length];
        for (int i = 0; i < max.length; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(max[i]);
            bars[i].setOnSeekBarChangeListener(this);
            addView(bars[i], new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    abstract int[] toChannels(int color);

    abstract int fromChannels(int alpha, int[] channels);

    public void setOnColorChangedListener(ColorSelectorView.OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
        int[] channels = toChannels(color);
        // setProgress fires onProgressChanged even when the change is not from the user. The
        // silent flag stops each single-bar update from rebuilding a half-updated color and
        // echoing it back to the listener.
        silent = true;
        for (int i = 0; i < bars.length; i++)
            bars[i].setProgress(channels[i]);
        silent = false;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (silent)
            return;
        int[] channels = new int[bars.length];
        for (int i = 0; i < bars.length; i++)
            channels[i] = bars[i].getProgress();
        // The alpha argument is the top byte of the previous color, for example 0x80 for
        // 0x80FF0000, so a subclass without an alpha bar keeps the alpha unchanged.
        color = fromChannels(color >>> 24, channels);
        if (listener != null)
            listener.colorChanged(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
