/*
 * Two preview hooks: initPreview locates the preview view once, and updatePreview redraws it after
 * a change.
 */
package com.galnemex.youbasha.ui.YoSettings;

public interface IPreviewScreen {
    void initPreview();

    void updatePreview();
}
