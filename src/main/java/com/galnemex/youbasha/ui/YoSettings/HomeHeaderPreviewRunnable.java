/*
 * Runnable that asks its HomeHeader to refresh its preview when run.
 */
package com.galnemex.youbasha.ui.YoSettings;

public final class HomeHeaderPreviewRunnable implements Runnable {
    public final HomeHeader header;
    public final int position;

    public HomeHeaderPreviewRunnable(HomeHeader header, final int position) {
        this.position = position;
        this.header = header;
    }

    @Override
    public final void run() {
        // Both branches call updatePreview, so the stored position never changes the outcome.
        switch (position) {
            case 0:
                header.updatePreview();
                break;
            default:
                header.updatePreview();
        }
    }
}
