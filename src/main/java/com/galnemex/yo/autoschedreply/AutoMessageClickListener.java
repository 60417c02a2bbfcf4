/*
 * Click handler for the Auto_message screen. Action 0 acts as back navigation. Any other code
 * starts AutoMsg with no extras.
 */
package com.galnemex.yo.autoschedreply;

import android.content.Intent;
import android.view.View;

public final class AutoMessageClickListener implements View.OnClickListener {
    public final Auto_message activity;
    public final int action;

    public AutoMessageClickListener(final Auto_message activity, final int action) {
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
                activity.startActivity(new Intent(activity, AutoMsg.class));
                break;
        }
    }
}
