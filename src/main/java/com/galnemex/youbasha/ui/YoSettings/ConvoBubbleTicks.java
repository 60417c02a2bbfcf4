/*
 * Preview screen whose delayed preview task is PreviewRunnable with mode 2.
 */
package com.galnemex.youbasha.ui.YoSettings;

public class ConvoBubbleTicks extends PreviewPreferenceActivity {

    @Override
    Runnable previewTask() {
        return new PreviewRunnable(this, 2);
    }
}
