/*
 * Preview screen whose delayed preview task is PreviewRunnable with mode 4.
 */
package com.galnemex.youbasha.ui.YoSettings;

public class HomeFAB extends PreviewPreferenceActivity {

    @Override
    Runnable previewTask() {
        return new PreviewRunnable(this, 4);
    }
}
