/*
 * Downloads one archive in the background into a per-folder cache directory and shows byte
 * progress in a horizontal dialog. On success it unpacks the archive, drops a marker file and asks
 * the UI to refresh a preview. The constructor must run on the UI thread because it builds the
 * ProgressDialog. After execute, doInBackground sets cacheDirectory and targetFile before
 * downloadFile streams the data and publishes running byte counts, which onProgressUpdate and
 * onPostExecute pass to the static helpers that change the dialog. The dialog's cancel button
 * reaches cancelTask through DialogActionListener with action 0. Success is judged only
 * afterwards, by whether a non-empty file exists at targetFile.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnemex.core.yo;
import com.galnemex.youbasha.task.ZipManager;
import com.galnemex.youbasha.task.utils;

import java.io.File;

final class FileDownloadTask extends AsyncTask<Void, Integer, Void> {

    private final String baseUrl;
    private final String folderName;
    private final String fileName;
    /**
     * Also serves as the Context for toasts and as the way work is posted to the UI thread.
     */
    final UniversalStyle activity;
    private final ProgressDialog progressDialog;
    /**
     * Both stay null until doInBackground assigns them, so downloadFile and onPostExecute depend
     * on that assignment having run first.
     */
    private File cacheDirectory;
    private File targetFile;

    FileDownloadTask(UniversalStyle activity, String name, String folderName) {
        super();
        this.baseUrl = utils.dbsf("", 2);
        this.activity = activity;
        this.folderName = folderName;
        // The archive name is the folder name plus a fixed suffix, and it serves both as the URL
        // tail and as the local file name.
        this.fileName = NotificationHelper.PathBuilder.concat(folderName, decryptString("").intern());
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setTitle(activity.getString(yo.getID(decryptString("").intern(), decryptString("").intern()), name));
        this.progressDialog.setIndeterminate(false);
        // Back and outside touches do not close the dialog; only the negative button stops the
        // download.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel),
                new DialogActionListener(this, 0));
    }

    public static void showProgress(FileDownloadTask task) {
        // Showing is skipped while the activity is finishing, because showing a dialog on a
        // closing activity can fail with a window error.
        if (!task.activity.isFinishing()) {
            task.progressDialog.setProgressNumberFormat(decryptString("").intern());
            task.progressDialog.show();
        }
    }

    // Undoes the position-dependent character masking of embedded strings.
    private static String decryptString(final String str) {
        int p1 = 0x38a1f;
        int p2 = 0x583820aa;
        int p3 = 0xd969c000;

        StringBuilder builder = new StringBuilder();

        char[] chars = str.toCharArray();
        int len = chars.length;

        for (int i = 0; i < len; i++) {
            char c = chars[i];

            switch (i % 4) {
                case 0:
                    c = (char) (c ^ p1);
                    break;
                case 1:
                    c = (char) (c ^ p2);
                    break;
                case 2:
                    c = (char) (c ^ p3);
                    break;
                default:
                    c = (char) ~c;
                    break;
            }

            builder.append(c);
        }

        return builder.toString();
    }

    public static void cancelTask(FileDownloadTask task) {
        // cancel(true) interrupts the worker, and AsyncTask then runs onCancelled instead of
        // onPostExecute, so no unzip or message follows a cancel.
        task.cancel(true);
        if (task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }

    private static int scrambleInt(int num) {
        int key = 0x378110ae;
        int[] bytes = new int[4];
        bytes[0] = num & 0xff;
        bytes[1] = (num >> 8) & 0xff;
        bytes[2] = (num >> 16) & 0xff;
        bytes[3] = (num >> 24) & 0xff;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ key;
        }

        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    public static void dismissProgress(FileDownloadTask task) {
        if (task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }

    public static void showErrorAndDismiss(FileDownloadTask task, String errorMessage) {
        Toast.makeText(task.activity, errorMessage, Toast.LENGTH_SHORT).show();
        // Used for both the success and the failure message; unlike the other helpers it dismisses
        // without checking isShowing.
        task.progressDialog.dismiss();
    }

    public static void updateProgress(FileDownloadTask task, Integer[] progressValue) {
        // Progress and max are both in KiB by integer division: for 2,500,000 bytes the max
        // becomes 2441, and after 1,048,576 bytes the bar shows 1024.
        task.progressDialog.setProgress(progressValue[0] / 1024);
    }

    public static void setMaxProgress(FileDownloadTask task, int maxValue) {
        // When the server sends no length, getContentLength gives -1, which divides to a max of 0.
        task.progressDialog.setMax(maxValue / 1024);
    }

    private void downloadFile(String baseUrl, String fileName) {
        try {
            // This local shadows the field but names the same file, cacheDirectory plus fileName.
            File targetFile = new File(this.cacheDirectory.getAbsoluteFile(), fileName);
            if (targetFile.exists()) {
                targetFile.delete();
            }
            // The file is recreated empty first; if the method returns early below, that empty
            // file makes onPostExecute report failure, because its length is 0.
            targetFile.createNewFile();

            if (this.activity.isFinishing()) {
                return;
            }

            this.activity.runOnUiThread(() -> FileDownloadTask.showProgress(this));

            String fullUrl = baseUrl + fileName;
            java.net.URL url = new java.net.URL(fullUrl);
            java.net.URLConnection conn = url.openConnection();
            conn.connect();
            int fileLength = conn.getContentLength();

            this.activity.runOnUiThread(() -> FileDownloadTask.setMaxProgress(this, fileLength));

            try (java.io.InputStream input = new java.io.BufferedInputStream(conn.getInputStream());
                 java.io.OutputStream output = new java.io.FileOutputStream(targetFile)) {
                byte[] dataBuffer = new byte[1024];
                long downloadedBytes = 0;
                int bytesRead;

                while ((bytesRead = input.read(dataBuffer)) != -1) {
                    // On cancel the loop stops and the dialog closes, but the bytes already
                    // written stay on disk after the streams close.
                    if (isCancelled()) {
                        this.activity.runOnUiThread(() -> FileDownloadTask.dismissProgress(this));
                        break;
                    }
                    downloadedBytes += bytesRead;
                    output.write(dataBuffer, 0, bytesRead);
                    // The cumulative count is published, not the chunk size; AsyncTask delivers it
                    // to onProgressUpdate on the UI thread.
                    publishProgress((int) downloadedBytes);
                }

                output.flush();
            }
        } catch (Exception e) {
            // Any failure, network or write, removes the file, so onPostExecute finds nothing and
            // reports failure.
            this.targetFile.delete();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The folder sits under yo.emojifolder and is named after folderName; mkdirs also creates
        // any missing parent folders.
        this.cacheDirectory = new File(yo.emojifolder + File.separator + this.folderName);
        if (!this.cacheDirectory.exists()) {
            this.cacheDirectory.mkdirs();
        }

        this.targetFile = new File(this.cacheDirectory, this.fileName);
        try {
            // downloadFile handles its own exceptions; anything that still escapes, such as an
            // exception from its cleanup, is swallowed here so the task still completes.
            downloadFile(this.baseUrl, this.fileName);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        // Existence alone is not enough, since downloadFile creates the file before it connects.
        boolean downloadSuccess = this.targetFile.exists() && this.targetFile.length() > 0;

        final String message;
        if (downloadSuccess) {
            // Extracts into the same cache directory that holds the archive.
            ZipManager.unzip(this.targetFile.getAbsolutePath(), this.cacheDirectory.getAbsolutePath());
            try {
                // Empty marker file in the extracted folder.
                File markerFile = new File(this.cacheDirectory, decryptString("").intern());
                // The marker is created only if absent, so repeated downloads keep the existing
                // one; a failure here is only logged and does not change the success message.
                if (!markerFile.exists()) {
                    markerFile.createNewFile();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            message = yo.getString(decryptString("").intern());
            // onPostExecute already runs on the UI thread, so this runnable and the toast below
            // execute at once, in that order.
            this.activity.runOnUiThread(new PreviewRunnable(this.activity, 0));
        } else {
            message = yo.getString(decryptString("").intern());
        }
        this.activity.runOnUiThread(() -> showErrorAndDismiss(this, message));
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
        // onProgressUpdate is already on the UI thread, so runOnUiThread runs the update
        // immediately instead of queueing it.
        this.activity.runOnUiThread(() -> updateProgress(this, values));
    }
}
