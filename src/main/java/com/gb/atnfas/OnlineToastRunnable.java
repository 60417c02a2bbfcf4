/*
 * Shows an online toast for one jid at a screen position read from a stored preference, then calls
 * GB.onOnlineToastShown with the same context.
 */
package com.gb.atnfas;

import android.content.Context;
import android.view.Gravity;

class OnlineToastRunnable implements Runnable {
    final Context ctx;
    final String jid;
    final String text;

    OnlineToastRunnable(Context ctx, String jid, String text) {
        this.ctx = ctx;
        this.jid = jid;
        this.text = text;
    }

    @Override
    public void run() {
        int position = GB.GetPrefsOnlineDO(ctx);
        GB.printLog("GBToast/OnlineContactsDO/GetPrefsOnlineDO=" + position);
        // Preference 0 places the toast at top center and 1 at the middle. Any other value, such
        // as 2 or a negative, places it at bottom center.
        if (position == 0)
            GB.OnlineToast(jid, text, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        else if (position == 1)
            GB.OnlineToast(jid, text, Gravity.CENTER);
        else
            GB.OnlineToast(jid, text, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        GB.onOnlineToastShown(ctx);
    }
}
