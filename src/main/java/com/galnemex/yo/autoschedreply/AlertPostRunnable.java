/*
 * Runnable wrapper that calls Receiver.handleAlert with the stored receiver, alert and context. It
 * can be passed to anything that runs a Runnable. Only action 0 does anything; other codes return
 * without effect.
 */
package com.galnemex.yo.autoschedreply;

import android.content.Context;

public final class AlertPostRunnable implements Runnable {
    public final Receiver receiver;
    public final object_alert alert;
    public final Context context;
    public final int action;

    public AlertPostRunnable(final Receiver receiver, final object_alert alert, final Context context, final int action) {
        this.receiver = receiver;
        this.alert = alert;
        this.context = context;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Receiver.handleAlert(receiver, alert, context);
                break;
        }
    }
}
