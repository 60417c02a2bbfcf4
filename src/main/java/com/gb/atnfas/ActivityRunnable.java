/*
 * Holds a HomeActivity and, when run, passes it to GB.runOnHome, so that call can be handed around
 * and run later as a Runnable.
 */
package com.gb.atnfas;

import com.galnemex.HomeActivity;

class ActivityRunnable implements Runnable {
    final HomeActivity activity;

    ActivityRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GB.runOnHome(activity);
    }
}
