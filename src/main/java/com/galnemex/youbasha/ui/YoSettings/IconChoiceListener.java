package com.galnemex.youbasha.ui.YoSettings;

import android.widget.RadioGroup;

public final class IconChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final IconChoose mChooser;

    public final RadioGroup g;

    public IconChoiceListener(IconChoose chooser, RadioGroup group) {
        mChooser = chooser;
        g = group;
    }

    @Override
    public final void onCheckedChanged(RadioGroup g, int id) {
        IconChoose.onIconChecked(mChooser, this.g, id);
    }
}
