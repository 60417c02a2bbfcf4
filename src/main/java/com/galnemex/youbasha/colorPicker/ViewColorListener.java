/*
 * Pushes any reported color into a ColorSelectorView through setColor. The source code is stored
 * but never read here.
 */
package com.galnemex.youbasha.colorPicker;

public final class ViewColorListener implements ColorSelectorView.OnColorChangedListener {
    public final ColorSelectorView view;
    public final int source;

    public ViewColorListener(ColorSelectorView view, int source) {
        this.view = view;
        this.source = source;
    }

    @Override
    public void colorChanged(int color) {
        view.setColor(color);
    }
}
