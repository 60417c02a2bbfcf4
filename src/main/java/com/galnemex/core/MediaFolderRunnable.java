/*
 * Runs either a user notice or a folder move, chosen by the action number given at construction.
 * ChatLookupTask posts actions 0, 1 and 2 to the UI thread to report its lookup failures. Actions
 * 0 to 3 go through NotificationHelper.PathBuilder.show with a short duration, and 4 goes through
 * utils.createToast. Any other value creates a folder under the public Downloads directory and, on
 * SDK 29 and below, moves an existing folder into it.
 */
package com.galnemex.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.galnemex.youbasha.task.utils;

import java.io.File;

public final class MediaFolderRunnable
        implements Runnable {
    public final int action;

    public MediaFolderRunnable(int action) {
        this.action = action;
    }

    // Reverses the per-position character XOR applied to obfuscated strings.
    private static String decodeString(String obf) {
        StringBuilder sb = new StringBuilder();
        char[] chars = obf.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ (int) 0x4e42d));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ (int) 0x59de5e46));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ (int) 0xacb8f501));
                    break;
                default:
                    sb.append((char) ~chars[i]);
            }
        }
        return sb.toString();
    }

    // XORs each byte of the value with the low byte of a fixed mask.
    private static int decodeInt(int encodedValue) {
        int[] arr = new int[4];
        arr[3] = (encodedValue >> 0x18) & 0xff;
        arr[2] = (encodedValue >> 0x10) & 0xff;
        arr[1] = (encodedValue >> 0x8) & 0xff;
        arr[0] = encodedValue & 0xff;
        int xorVal = 0x1f6d2db9;
        for (int i = 0; i < arr.length; i++) arr[i] = arr[i] ^ xorVal;
        return (arr[0] & 0xff) | (arr[1] & 0xff) << 8 | (arr[2] & 0xff) << 0x10 | (arr[3] & 0xff) << 0x18;
    }

    public final void run() {
        // Decoded on every run, even when the chosen branch does not use it.
        String message = decodeString("").intern();
        switch (action) {
            case 0:
                NotificationHelper.PathBuilder.show(message, yo.getCtx(), Toast.LENGTH_SHORT);
                break;
            case 1:
                NotificationHelper.PathBuilder.show(message, yo.getCtx(), Toast.LENGTH_SHORT);
                break;
            case 2:
                NotificationHelper.PathBuilder.show(message, yo.getCtx(), Toast.LENGTH_SHORT);
                break;
            case 3: {
                Context ctx = yo.getCtx();
                // Unlike cases 0 to 2, this branch decodes its own text.
                NotificationHelper.PathBuilder.show(decodeString("").intern(), ctx, Toast.LENGTH_SHORT);
                break;
            }
            case 4:
                // The text comes from yo.getString with a decoded key; the numeric arguments are
                // passed through unchanged.
                utils.createToast(yo.getCtx(), 17, 1, yo.getString(decodeString("").intern()), false, null);
                break;
            default:
                try {
                // Any exception in this branch, including storage access errors, is swallowed, so
                // the caller gets no signal.
                File dlDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), decodeString("").intern());
                if (!(dlDir.exists())) {
                    // The result of mkdirs is ignored; if it fails, the rename is still tried.
                    dlDir.mkdirs();
                }
                // Moves the old folder into Downloads where legacy storage access is still available.
                if (Build.VERSION.SDK_INT <= 29) {
                    // The utils.dbsf result is joined straight onto the storage root path with no
                    // separator added here, and the boolean from renameTo is not checked.
                    File localFile = new File(Environment.getExternalStorageDirectory() + utils.dbsf(decodeString("").intern(), 2));
                    if (localFile.exists()) localFile.renameTo(dlDir);
                }
                } catch (Exception e) {}
        }
    }
}
