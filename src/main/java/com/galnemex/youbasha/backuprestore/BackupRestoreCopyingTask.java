/*
 * Copies a whole directory tree on a background thread for either backup or restore. Unless
 * silent, it first shows a non-cancelable progress dialog on the UI thread and ends with a toast.
 * The source and destination come from the constructor, and the files passed to execute are
 * ignored. Only a restore that succeeds (backup false) ends by calling yo.rebootYo.
 */
package com.galnemex.youbasha.backuprestore;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnemex.R;
import com.galnemex.core.yo;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class BackupRestoreCopyingTask extends AsyncTask<File, Void, Boolean> {
    private final Context context;
    private final boolean backup;
    private final boolean silent;
    private final File source;
    private final File destination;
    private ProgressDialog progressDialog;

    public BackupRestoreCopyingTask(Context context, boolean backup, boolean silent, File source, File destination) {
        this.context = context;
        this.backup = backup;
        this.silent = silent;
        this.source = source;
        this.destination = destination;
    }

    /**
     * Returns false without touching the destination when source is not a directory, for example
     * when no backup folder exists. An IOException during the recursive copy also gives false, and
     * part of the tree may already have been written.
     */
    public static boolean copyTree(File source, File destination) {
        if (!source.isDirectory())
            return false;
        try {
            FileUtils.copyDirectory(source, destination);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPreExecute() {
        // In silent mode no dialog is created, so progressDialog stays null.
        if (silent)
            return;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(backup ? R.string.you_backup_running : R.string.you_restore_running));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(File... files) {
        return copyTree(source, destination);
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // The null check covers silent runs, which never create a dialog.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (!silent)
            Toast.makeText(context, done ? R.string.you_backup_done : R.string.you_backup_failed, Toast.LENGTH_LONG).show();
        // A backup, or any failed copy, leaves the app running without a restart.
        if (done && !backup)
            yo.rebootYo();
    }
}
