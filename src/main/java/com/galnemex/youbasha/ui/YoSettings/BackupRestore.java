/*
 * Screen with two button handlers. backup shows a progress dialog while
 * BackupRestoreCopyingTask.copyTree runs with Constants.target and Constants.firstSource on a
 * one-thread executor. restore does no copying itself: it only asks for confirmation and passes OK
 * to DialogActionListener with action 2.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.youbasha.backuprestore.BackupRestoreCopyingTask;
import com.galnemex.youbasha.backuprestore.Constants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackupRestore extends BaseSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_backup_restore);
    }

    public void backup(View view) {
        ProgressDialog progress = new ProgressDialog(this);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        progress.setMessage(getString(R.string.you_backup_running));
        // Back presses and outside taps can't close the dialog. Only the Cancel button can stop
        // early, and its listener gets both the dialog and the executor.
        progress.setCancelable(false);
        progress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DownloadCancelListener(progress, executor));
        progress.show();
        executor.execute(() -> {
            BackupRestoreCopyingTask.copyTree(Constants.target, Constants.firstSource);
            // The copy runs on the executor thread, so the dismiss must be posted to the UI
            // thread. Shutting down afterwards lets the single worker thread end once this task
            // returns.
            runOnUiThread(progress::dismiss);
            executor.shutdown();
        });
    }

    public void restore(View view) {
        new CustomAlertDialogBuilder(this)
                .setTitle(R.string.you_restore_title)
                .setMessage(R.string.you_restore_confirm)
                .setPositiveButton(android.R.string.ok, new DialogActionListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
