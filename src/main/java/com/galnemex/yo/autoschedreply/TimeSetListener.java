/*
 * Forwards a picked time to AddMessage.onTimeSelected, which writes it into the time field without
 * zero-padding.
 */
package com.galnemex.yo.autoschedreply;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddMessage activity;

    public TimeSetListener(final AddMessage activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        AddMessage.onTimeSelected(activity, hourOfDay, minute);
    }
}
