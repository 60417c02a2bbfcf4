/*
 * Preview screen whose delayed preview task is HomeHeaderPreviewRunnable with mode 0.
 */
package com.galnemex.youbasha.ui.YoSettings;

public class HomeHeader extends PreviewPreferenceActivity {

    @Override
    Runnable previewTask() {
        return new HomeHeaderPreviewRunnable(this, 0);
    }
}
