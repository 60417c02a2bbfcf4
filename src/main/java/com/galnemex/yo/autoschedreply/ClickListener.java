/*
 * Click handler for AutoMsg. Action 0 performs back navigation. Any other code forwards the
 * clicked view to activity.Edit.
 */
package com.galnemex.yo.autoschedreply;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final AutoMsg activity;
    public final int action;

    public ClickListener(final AutoMsg activity, final int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.Edit(v);
                break;
        }
    }
}
