/*
 * Focus handler for AutoMsg that reacts only when a field gains focus. Codes 0 and 1 open the
 * first and second contact pickers, code 2 the start-time picker, and any other code the end-time
 * picker.
 */
package com.galnemex.yo.autoschedreply;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final AutoMsg activity;
    public final int action;

    public FocusListener(final AutoMsg activity, final int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (!hasFocus) return;
        switch (action) {
            case 0:
                activity.pickFirstContacts(v);
                break;
            case 1:
                activity.pickSecondContacts(v);
                break;
            case 2:
                activity.showStartTimePicker(v);
                break;
            default:
                activity.showEndTimePicker(v);
                break;
        }
    }
}
