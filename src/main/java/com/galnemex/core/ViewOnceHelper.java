package com.galnemex.core;

import X._1gr;
import X._373;

import android.os.Environment;

import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.galnemex.youbasha.task.utils;

import java.io.File;

public final class ViewOnceHelper {

    private ViewOnceHelper() {
    }

    static void markVO_asOpened() {
        final _373 message = SS.current;
        if (message == null || message.A1I == null) {
            return;
        }
        dep.queueJob(new SendReadReceiptJob(message.A1I.A00, message.A0u(), message, null, null, System.currentTimeMillis(), 0, false));
    }

    static void saveVOFile() {
        if (!(SS.current instanceof _1gr)) {
            return;
        }
        final File file = _1gr.A02((_1gr) SS.current);
        if (file == null || !file.exists()) {
            return;
        }
        final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getName());
        saved.getParentFile().mkdirs();
        if (utils.copyFile(file.getPath(), saved.getPath())) {
            utils.forceScanMediaFile(saved);
        }
    }
}
