/*
 * Ties one hex field of GradientColorsDialog to its stop index, so a color typed there replaces
 * that stop and refreshes the preview through setStop.
 */
package com.galnemex.youbasha.colorPicker;

public final class GradientStopListener implements ColorSelectorView.OnColorChangedListener {
    public final GradientColorsDialog dialog;
    public final int index;

    public GradientStopListener(GradientColorsDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void colorChanged(int color) {
        GradientColorsDialog.setStop(dialog, index, color);
    }
}
