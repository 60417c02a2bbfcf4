/*
 * Copies a directory tree from a source to a target on a background thread while a non-cancelable
 * horizontal progress dialog tracks copied files. onPreExecute walks the source to set the bar's
 * maximum, and doInBackground copies recursively and publishes a running file count. onPostExecute
 * then dismisses the dialog, shows a success or permission-error toast and, for a restore, calls
 * GB.afterRestore. The done flag carries the result from the worker thread to that UI callback,
 * and the source and target come from the constructor rather than from the execute arguments.
 */
package com.gb.atnfas;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class GBAsyncTask extends AsyncTask<File, Integer, Integer> {

    ProgressDialog dialog;
    File sourceLocation;
    File targetLocation;
    Context ctx;
    String label;
    /**
     * Count of regular files copied so far. It is raised once per file and never for a directory.
     */
    int progress = 0;
    boolean done = false;
    boolean isBackup = false;
    /**
     * Node count built by CountFiles. Every file and every directory, the source itself included,
     * adds one. A source folder holding two files gives max 3 while progress stops at 2, so the
     * bar can end short of full.
     */
    int max = 0;

    /**
     * Message and title picked in the constructor from the backup or restore strings.
     */
    String strmsg;
    String strtitle;
    /**
     * Chooses the backup or restore wording from the flag and builds the dialog. The dialog is
     * shown only later, in onPreExecute.
     */
    public GBAsyncTask(Context context, boolean backup, File source, File target) {
        ctx = context;

        isBackup = backup;

        if (isBackup) {
            strmsg = GB.getString("BackupMsg", context);
            strtitle = GB.getString("BackupTitle", context);
        } else {
            strmsg = GB.getString("RestoreMsg", context);
            strtitle = GB.getString("RestoreTitle", context);
        }
        this.dialog = new ProgressDialog(context);
        // STYLE_HORIZONTAL is a bar whose max is set from the node count
        // in onPreExecute.
        this.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.dialog.setCancelable(false);
        this.dialog.setTitle(strtitle);
        this.dialog.setMessage(strmsg);
        sourceLocation = source;
        targetLocation = target;
    }

    /**
     * Adds one to max for dir and for every entry beneath it, depth first. listFiles returns null
     * for a directory it cannot read, and the resulting exception is caught in onPreExecute, which
     * cancels the task.
     */
    void CountFiles(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                CountFiles(files[i]);
            }
        }
        max++;
    }

    /**
     * Mirrors sourceLocation into targetLocation recursively. An existing target directory is
     * passed to GB.DeleteDirectory2 and then made again before the children are copied into it.
     */
    public void copyDirectory(File sourceLocation, File targetLocation)
            throws IOException {

        // Makes a folder named by GB.GBWA() under external storage on every call, each recursive
        // call included. mkdir just returns false when the folder already exists.
        new File(Environment.getExternalStorageDirectory() + "/" + GB.GBWA()).mkdir();
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdir();
            } else {
                GB.DeleteDirectory2(targetLocation);
                targetLocation.mkdir();
            }

            String[] children = sourceLocation.list();
            for (int i = 0; i < children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            // Regular files are streamed in 1 KB chunks. The finally closes both streams even when
            // a read or write throws, and the IOException then travels up to doInBackground.
            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);

            // Copy the bits from instream to outstream
            byte[] buf = new byte[1024];
            int len;
            try {
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                in.close();
                out.close();
            }
            // Published after each file completes, so onProgressUpdate moves the bar to the count
            // of finished files.
            publishProgress(++progress);
        }

    }

    /**
     * Runs the copy off the UI thread. The first IOException ends the whole copy and leaves done
     * false. The returned null becomes the unused result argument of onPostExecute.
     */
    @Override
    protected Integer doInBackground(File... params) {
        try {
            copyDirectory(sourceLocation, targetLocation);
            done = true;
        } catch (IOException e) {
            done = false;
        }
        return null;
    }

    /**
     * Called instead of onPostExecute once onPreExecute has cancelled the task. It shows the
     * permission-error toast in Arabic when the default locale's language contains "ar" and in
     * English otherwise, then closes the dialog if it is showing.
     */
    @Override
    protected void onCancelled() {
        if (Locale.getDefault().getLanguage().contains("ar")) {
            Toast.makeText(
                            ctx,
                            "خطأ! يرجى تفعيل اذونات البرنامج من خلال الذهاب الى(اعدادات الجهاز ثم مدير التطبيقات ثم WhatsApp ثم الاذونات وقم بتفعيل الاذونات)",
                            Toast.LENGTH_SHORT)
                    .show();
        }
        else {
            Toast.makeText(
                            ctx,
                            "Error! please enable app permission from(Settings - Apps - WhatsApp - Permission)",
                            Toast.LENGTH_SHORT).show();
        }
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * dismiss can throw IllegalArgumentException once the dialog's window is detached, and that
     * exception is swallowed so the toasts still run. On success the toast uses the BackupDone
     * string for restores as well.
     */
    @Override
    protected void onPostExecute(Integer result) {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (IllegalArgumentException ex) {
        }
        if (done){
            Toast.makeText(
                            ctx,
                            GB.getString("BackupDone", ctx),
                            Toast.LENGTH_SHORT).show();
        }
        else {
            if (Locale.getDefault().getLanguage().contains("ar")) {
            Toast.makeText(
                            ctx,
                            "خطأ! يرجى تفعيل اذونات البرنامج من خلال الذهاب الى(اعدادات الجهاز ثم مدير التطبيقات ثم WhatsApp ثم الاذونات وقم بتفعيل الاذونات)",
                            Toast.LENGTH_SHORT)
                    .show();
        }
        else {
            Toast.makeText(
                            ctx,
                            "Error! please enable app permission from(Settings - Apps - WhatsApp - Permission)",
                            Toast.LENGTH_SHORT).show();
        }
}
        // Runs after a restore whatever its outcome, success or failure.
        if (!isBackup) {
            GB.afterRestore(ctx);
        }
    }

    /**
     * Runs on the UI thread before the copy starts, so the count walks the whole source tree
     * there. Any exception cancels the task, which sends the final callback to onCancelled.
     */
    @Override
    protected void onPreExecute() {
        try {
            CountFiles(sourceLocation);
            dialog.setMax(max);
            dialog.show();
        } catch (Exception e) {
            this.cancel(true);
        }
    }

    /**
     * values[0] is the running file count published by copyDirectory.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setProgress(values[0]);
    }

}
