/*
 * Forwards radio group selection changes to IconChoose.onIconChecked, along with the chooser and
 * the group given at construction.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.widget.RadioGroup;

public final class IconChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final IconChoose mChooser;

    public final RadioGroup group;

    public IconChoiceListener(IconChoose chooser, RadioGroup group) {
        mChooser = chooser;
        this.group = group;
    }

    @Override
    public final void onCheckedChanged(RadioGroup g, int id) {
        // Passes the stored group rather than the callback argument g, so the handler works on the
        // group this listener was built with.
        IconChoose.onIconChecked(mChooser, this.group, id);
    }
}
