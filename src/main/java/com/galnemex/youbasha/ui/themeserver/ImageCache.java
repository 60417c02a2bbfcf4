/*
 * Stores downloaded theme images in a "themes" folder under the app's cache directory. Each file
 * is named after the hex hashCode of its URL with a .png suffix, so URLs with equal hash codes map
 * to one file. Write failures are dropped without notice.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class ImageCache {
    private final File folder;

    ImageCache(Context context) {
        this.folder = new File(context.getCacheDir(), "themes");
    }

    File getCacheFile(String url) {
        return new File(folder, Integer.toHexString(url.hashCode()) + ".png");
    }

    void saveBitmap(String url, Bitmap bitmap) {
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(getCacheFile(url))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
        }
    }
}
