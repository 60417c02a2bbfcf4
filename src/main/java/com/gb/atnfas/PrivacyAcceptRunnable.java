/*
 * Holds a HomeActivity and, when run, calls GB.afterPrivacy on it with true, so that call can be
 * handed around and run later as a Runnable.
 */
package com.gb.atnfas;

import com.galnemex.HomeActivity;

class PrivacyAcceptRunnable implements Runnable {
    final HomeActivity activity;

    PrivacyAcceptRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GB.afterPrivacy(activity, true);
    }
}
