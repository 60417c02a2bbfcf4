/*
 * Time-picker callback for AutoMsg. Action 0 writes the chosen hour and minute as the start time.
 * Any other code writes them as the end time.
 */
package com.galnemex.yo.autoschedreply;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimePickerCallback implements TimePickerDialog.OnTimeSetListener {
    public final AutoMsg activity;
    public final int action;

    public TimePickerCallback(final AutoMsg activity, final int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        switch (action) {
            case 0:
                AutoMsg.setStartTimeText(activity, hourOfDay, minute);
                break;
            default:
                AutoMsg.setEndTimeText(activity, hourOfDay, minute);
                break;
        }
    }
}
