/*
 * Deferred action for a MediaPreviewActivity: run calls MediaPreviewActivity.showMedia for type 2
 * and does nothing for any other type.
 */
package com.galnemex.core;

public final class ActivityRunnable implements Runnable {
    public final MediaPreviewActivity activity;
    /**
     * Selects the action; only 2 has one.
     */
    public final int type;

    public ActivityRunnable(MediaPreviewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        // Any type other than 2 falls through and run returns without effect.
        switch (this.type) {
            case 2:
                MediaPreviewActivity.showMedia(this.activity);
                return;
        }
    }
}
