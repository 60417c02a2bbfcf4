/*
 * Handles a menu item click in a way chosen by type. Type 0 casts target to MediaPreviewActivity
 * and delegates to performMenuAction. Any other type treats target as a File: it derives a new
 * path by string replacement on the absolute path and copies the file there unless the path
 * already exists. After a copy it runs a media scan, then shows a toast and retitles and disables
 * the item.
 */
package com.galnemex.core;

import android.content.Context;
import android.view.MenuItem;
import android.widget.Toast;

import com.galnemex.youbasha.task.utils;

import java.io.File;

public final class FileMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Object target;
    public final int type;

    public FileMenuClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x42b91)); break;
                case 1: sb.append((char) (chars[i] ^ 0x58714d82)); break;
                case 2: sb.append((char) (chars[i] ^ 0x857b6703)); break;
                default: sb.append((char) (chars[i] ^ 0xFFFFFFFF)); break;
            }
        }
        return sb.toString();
    }

    /**
     * Only the key's low byte 0x82 survives the masking, so 0 becomes 0x82828282.
     */
    private static int decodeInt(int encoded) {
        int[] b = new int[4];
        b[3] = (encoded >> 24) & 0xFF;
        b[2] = (encoded >> 16) & 0xFF;
        b[1] = (encoded >> 8) & 0xFF;
        b[0] = encoded & 0xFF;
        final int key = 0x3c339682;
        for (int i = 0; i < b.length; i++) {
            b[i] ^= key;
        }
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // target must match type, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                MediaPreviewActivity.performMenuAction((MediaPreviewActivity) this.target);
                return true;
            default:
                File file = (File) this.target;
                // savedKey serves as both the toast text for an existing file and the final item
                // title.
                String savedKey = decodeString("").intern();
                try {
                    String newPath = file.getAbsolutePath().replace(decodeString("").intern(), decodeString("").intern());
                    File newFile = new File(newPath);
                    Context ctx;
                    String stateString;
                    // An existing destination is not overwritten; only a message is shown.
                    if (newFile.exists()) {
                        ctx = yo.getCtx();
                        stateString = yo.getString(savedKey);
                    }
                    else {
                        // On a failed copy any partial output is deleted and the method returns
                        // early, leaving the item enabled so the user can retry.
                        if (!utils.copyFile(file.getPath(), newPath)) {
                            newFile.delete();
                            return true;
                        }
                        // Scanning registers the new file so media listings can pick it up.
                        utils.forceScanMediaFile(newFile);
                        ctx = yo.getCtx();
                        stateString = yo.getString(decodeString("").intern());
                    }
                    Toast.makeText(ctx, stateString, Toast.LENGTH_SHORT).show();
                }
                catch (Exception ignored) {}
                item.setTitle(yo.getString(savedKey));
                item.setEnabled(false);
                return true;
        }
    }
}
