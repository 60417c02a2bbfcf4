/*
 * Routes a button click to a ColorSelectorDialog by action code. 0 dismisses the dialog and 1
 * confirms the selection. Every other code, such as 2, resets the color.
 */
package com.galnemex.youbasha.colorPicker;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final ColorSelectorDialog dialog;
    public final int action;

    public DialogButtonListener(ColorSelectorDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                ColorSelectorDialog.confirmSelection(dialog);
                break;
            default:
                ColorSelectorDialog.resetColor(dialog);
        }
    }
}
