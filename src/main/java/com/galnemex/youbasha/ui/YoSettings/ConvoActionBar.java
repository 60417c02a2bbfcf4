/*
 * Preview screen whose delayed preview task is PreviewRunnable with mode 1.
 */
package com.galnemex.youbasha.ui.YoSettings;

public class ConvoActionBar extends PreviewPreferenceActivity {

    @Override
    Runnable previewTask() {
        return new PreviewRunnable(this, 1);
    }
}
