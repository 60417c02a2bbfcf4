/*
 * Preference whose view adds a SeekBar under the standard title and summary. The range comes from
 * the android:max attribute and the current value is kept in progress. A value is saved only when
 * the user releases the thumb and the change listener accepts it.
 */
package com.galnemex.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
    /**
     * Namespace for android: attributes in the preference XML, used to read android:max.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int max;
    private int def;
    private int progress;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Falls back to 100 when android:max is absent.
        this.max = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Keeps the XML default so that getDefaultProgress can return it later.
        this.def = a.getInt(index, 0);
        return this.def;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(super.onCreateView(parent));
        SeekBar bar = new SeekBar(getContext());
        // The fixed id lets onBindView find the bar again inside a reused layout.
        bar.setId(android.R.id.progress);
        layout.addView(bar);
        return layout;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar bar = view.findViewById(android.R.id.progress);
        bar.setMax(this.max);
        // Every bind resets the bar from the field, which is why setProgress calls notifyChanged
        // to trigger a rebind.
        bar.setProgress(this.progress);
        bar.setOnSeekBarChangeListener(this);
    }

    public int getDefaultProgress() {
        return this.def;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyChanged();
    }

    /**
     * Moves during a drag are not saved; only the position at release counts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = seekBar.getProgress();
        // A listener can reject the value, and the bar then moves back to the last accepted
        // progress. With no listener, callChangeListener returns true.
        if (callChangeListener(value)) {
            this.progress = value;
            persistInt(value);
        } else {
            seekBar.setProgress(this.progress);
        }
    }
}
