/*
 * Fixed backup locations: target is the app's private data directory, and the two sources are
 * Backup/<package> under the external storage root and under Downloads. They are built at class
 * load, so yo.getCtx must work by then.
 */
package com.galnemex.youbasha.backuprestore;

import android.os.Environment;

import com.galnemex.core.yo;

import java.io.File;

public final class Constants {
    public static File target = new File(yo.getCtx().getApplicationInfo().dataDir);
    public static File firstSource = new File(Environment.getExternalStorageDirectory(), "Backup/" + yo.getCtx().getPackageName());
    public static File secondSource = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Backup/" + yo.getCtx().getPackageName());

    private Constants() {
    }
}
