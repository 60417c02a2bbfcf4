/*
 * Preview screen whose delayed preview task is PreviewRunnable with mode 6.
 */
package com.galnemex.youbasha.ui.YoSettings;

public class HomeStatus extends PreviewPreferenceActivity {

    @Override
    Runnable previewTask() {
        return new PreviewRunnable(this, 6);
    }
}
