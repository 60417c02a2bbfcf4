/*
 * Forwards a reported color to a ColorSelectorDialog. Source 0 goes through
 * applyPreviewColorAndSync, and any other source only calls applyPreviewColor.
 */
package com.galnemex.youbasha.colorPicker;

public final class DialogColorListener implements ColorSelectorView.OnColorChangedListener {
    public final ColorSelectorDialog dialog;
    public final int source;

    public DialogColorListener(ColorSelectorDialog dialog, int source) {
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public void colorChanged(int color) {
        switch (source) {
            case 0:
                ColorSelectorDialog.applyPreviewColorAndSync(dialog, color);
                break;
            default:
                ColorSelectorDialog.applyPreviewColor(dialog, color);
        }
    }
}
