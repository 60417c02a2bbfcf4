/*
 * Runnable that carries a MediaPreviewActivity and an ExecutorService; type 2 starts
 * MediaPreviewActivity.downloadMedia with them, and every other type does nothing.
 */
package com.galnemex.core;

import java.util.concurrent.ExecutorService;

public final class ExecutorRunnable implements Runnable {
    public final MediaPreviewActivity activity;
    public final ExecutorService executor;
    public final int type;

    public ExecutorRunnable(MediaPreviewActivity activity, ExecutorService executor, int type) {
        this.activity = activity;
        this.executor = executor;
        this.type = type;
    }

    @Override
    public final void run() {
        // The executor is passed through unchanged, and this method itself runs on whichever
        // thread calls run().
        switch (this.type) {
            case 2:
                MediaPreviewActivity.downloadMedia(this.activity, this.executor);
                return;
        }
    }
}
