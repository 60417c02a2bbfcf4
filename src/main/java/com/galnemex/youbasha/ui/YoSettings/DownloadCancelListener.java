/*
 * Stops the stored executor and closes the progress dialog when a dialog button is clicked,
 * whatever the button.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.util.concurrent.ExecutorService;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    public final ProgressDialog progressDialog;
    public final ExecutorService executor;

    public DownloadCancelListener(ProgressDialog progressDialog, ExecutorService executor) {
        this.executor = executor;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        // shutdownNow interrupts running tasks and drops queued ones; the isShutdown check skips
        // the call once the pool is already stopped.
        if (!executor.isShutdown())
            executor.shutdownNow();
        // Dismissing only while it is showing avoids acting on a dialog that is already closed.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

}
