/*
 * Preview screen whose delayed preview task is PreviewRunnable with mode 5.
 */
package com.galnemex.youbasha.ui.YoSettings;

public class HomeRows extends PreviewPreferenceActivity {

    @Override
    Runnable previewTask() {
        return new PreviewRunnable(this, 5);
    }
}
