/*
 * Click handler for an updates header that marks announcements as seen and opens the Updates
 * screen.
 */
package com.galnemex.core;

import android.content.Intent;
import android.view.View;

import com.galnemex.youbasha.ui.YoSettings.Updates;

public final class HeaderClickListener implements View.OnClickListener {
    public final long time;
    public final StatusImageView icon;

    public HeaderClickListener(long time, StatusImageView icon) {
        this.time = time;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        // Sets the state to 1 and redraws the icon with zero unseen out of one, so its ring
        // becomes a single full arc in the subtitle colour.
        AnnouncementStore.state = 1;
        icon.setInfo(0, 1);
        v.getContext().startActivity(new Intent(v.getContext(), Updates.class));
    }
}
