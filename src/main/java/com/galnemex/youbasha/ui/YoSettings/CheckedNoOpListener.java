/*
 * Checked-change listener that ignores every event, for toggles that must have a listener but no
 * action.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.widget.CompoundButton;

public final class CheckedNoOpListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
