/*
 * Preview screen whose delayed preview task is PreviewRunnable with mode 3.
 */
package com.galnemex.youbasha.ui.YoSettings;

public class ConvoEntry extends PreviewPreferenceActivity {

    @Override
    Runnable previewTask() {
        return new PreviewRunnable(this, 3);
    }
}
