/*
 * Click handler for MassSender. Action 0 performs back navigation, action 1 sends the message, and
 * any other code saves the collection.
 */
package com.galnemex.yo.massmsger;

import android.view.View;

public final class MassSenderClickListener implements View.OnClickListener {
    public final MassSender activity;
    public final int action;

    public MassSenderClickListener(final MassSender activity, final int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                MassSender.send(activity);
                break;
            default:
                MassSender.save(activity);
                break;
        }
    }
}
