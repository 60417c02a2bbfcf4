/*
 * Supplies each TabHost tab body from the selector views held by one ColorSelectorView. The tags
 * hsv and rgb pick those selectors, and any other tag falls back to the hex selector.
 */
package com.galnemex.youbasha.colorPicker;

import android.view.View;
import android.widget.TabHost;

public final class ColorTabContentFactory implements TabHost.TabContentFactory {
    public final ColorSelectorView view;

    public ColorTabContentFactory(ColorSelectorView view) {
        this.view = view;
    }

    @Override
    public View createTabContent(String tag) {
        switch (tag) {
            case "hsv":
                return view.hsvSelector;
            case "rgb":
                return view.rgbSelector;
            default:
                return view.hexSelector;
        }
    }
}
