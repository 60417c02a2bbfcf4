package com.galnemex.core;

import android.view.View;

public class TextStatusCustomizer {
    final View target;
    final int defaultColor;
    int color;

    public TextStatusCustomizer(View target, int defaultColor) {
        this.target = target;
        this.defaultColor = defaultColor;
        this.color = defaultColor;
    }

    static void applyColor(TextStatusCustomizer customizer, int color) {
        customizer.color = color == ColorPref.RESETBTN_COLOR_CODE ? customizer.defaultColor : color;
        customizer.target.setBackgroundColor(customizer.color);
    }
}
