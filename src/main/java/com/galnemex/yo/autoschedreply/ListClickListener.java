/*
 * Click handler for ListMessages. Action 0 performs back navigation. Any other code opens
 * AddMessage without the edit extra, so that screen starts in add mode.
 */
package com.galnemex.yo.autoschedreply;

import android.content.Intent;
import android.view.View;

public final class ListClickListener implements View.OnClickListener {
    public final int action;
    public final ListMessages activity;

    public ListClickListener(final int action, final ListMessages activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.startActivity(new Intent(activity, AddMessage.class));
                break;
        }
    }
}
