/*
 * Media-scan completion callback whose body ignores the scanned path and URI.
 */
package com.galnemex.youbasha.task;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
