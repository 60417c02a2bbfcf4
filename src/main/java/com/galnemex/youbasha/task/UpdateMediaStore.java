/*
 * Either removes a folder's files from the MediaStore or rescans them into it, showing a
 * horizontal progress dialog while it runs. In delete mode, each file from filter 1 gets a delete
 * operation matched on its absolute path and is renamed with an appended suffix. Operations are
 * applied in batches, the marker file is created, and the suffixes are stripped again. In add
 * mode, it sends the files from filter 2 to MediaScannerConnection and deletes the marker file.
 * Progress values are summed in onProgressUpdate against a maximum set from the constructor's file
 * list.
 */
package com.galnemex.youbasha.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.galnemex.core.yo;

import java.io.File;
import java.util.ArrayList;

public class UpdateMediaStore extends AsyncTask<Void, Integer, Void> {

    public static final int MODE_NONE = 0;
    /**
     * Any mediaType other than IMAGES selects the video store.
     */
    public static final int IMAGES = 222;

    private ProgressDialog progressDialog;
    private File[] files;
    private int mediaType;
    /**
     * Running sum of every value passed to publishProgress.
     */
    private int progressTotal = 0;
    private File markerFile;
    private String folderPath;
    private boolean deleteFromStore;
    private boolean cleanupAfter;


    /**
     * Taken when the task is constructed, so yo.getCtx() must already return a context at that
     * point.
     */
    private ContentResolver contentResolver = yo.getCtx().getContentResolver();

    /**
     *
     * @param context activity that owns the progress dialog
     * @param mediaType {@link #IMAGES} for images, any other value for videos
     * @param folderPath folder whose files are processed
     * @param markerFile marker file used as a switch
     * @param deleteFromStore delete or add to MediaStore
     * @param cleanupAfter also strip the file suffixes at the end of the task
     */
    public UpdateMediaStore(Activity context, int mediaType,
                            String folderPath, File markerFile,
                            boolean deleteFromStore, boolean cleanupAfter) {
        this.deleteFromStore = deleteFromStore;
        progressDialog = new ProgressDialog(context);
        this.folderPath = folderPath;
        this.markerFile = markerFile;
        this.mediaType = mediaType;
        // listFiles returns null when the folder is missing or unreadable; the empty array then
        // gives the dialog a maximum of 0.
        files = new File(folderPath).listFiles(new FileNameFilter(1));
        if (files == null)
            files = new File[0];
        this.cleanupAfter = cleanupAfter;
    }

    /**
     * Only the constant's low byte 0x7F survives the 0xFF masks, so 0 becomes 0x7F7F7F7F.
     */
    private static int scrambleInt(int paramInt){

    int[] numbers = new int[4];
    numbers[0] = (paramInt & 0xFF);
    numbers[1] = ((paramInt >> 8) & 0xFF);
    numbers[2] = ((paramInt >> 16) & 0xFF);
    numbers[3] = ((paramInt >> 24) & 0xFF);
    for (int i = 0; i < numbers.length; i++) {
        numbers[i] ^= 0xfbeaf7f;
    }
    return numbers[0] & 0xFF | (numbers[1] & 0xFF) << 8 | (numbers[2] & 0xFF) << 16 | (numbers[3] & 0xFF) << 24;
}

    /**
     * Uses the same position-modulo-4 XOR and complement scheme as the theme task, but with its
     * own keys; it is package-visible.
     */
    static String decodeString(String enc){
    StringBuilder build = new StringBuilder();
    int keys[] = {0x328b9, 0x58107237, 0xeaa7320d};
    char[] src = enc.toCharArray();
    for (int i = 0; i < src.length; i++){
        char b = src[i];
        switch (i % 4){
            case 0:
                b = (char) (b ^ keys[0]);
                break;
            case 1:
                b = (char) (b ^ keys[1]);
                break;
            case 2:
                b = (char) (b ^ keys[2]);
                break;
            default:
                b = (char) (~b);
                break;
        }
        build.append(b);
    }
    return build.toString();
}



    /**
     * A failure on one file is caught per file, so the remaining files are still renamed.
     */
    private void stripFileSuffixes() {
        // Removes the suffix from the names of the files in the folder.

        try {
            File folder = new File(folderPath);
            File[] files = folder.listFiles(new FileNameFilter(0));

            for (File f : files) {
                try {
                    // String.replace removes every occurrence of the suffix anywhere in the
                    // absolute path, not just at its end.
                    String newPath = f.getAbsolutePath().replace(decodeString("").intern(), "");
                    f.renameTo(new File(newPath));
                } catch (Exception e) {
                    //error
                }
            }
        } catch (Exception e) {
            //error
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {

        if (deleteFromStore) {
            try {

                // A list of operations to be performed
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                // Determine the proper store URI
                Uri storeUri = (mediaType == IMAGES)
                        ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                // The array used in the selectionArgs parameter
                String selectionArgs[] = new String[1];

                // Iterate through the files to be updated
                for (File f : files) {
                    // The single-element array is refilled for each file before its operation is
                    // built.
                    selectionArgs[0] = f.getAbsolutePath();

                    // Include the operation in the operation list
                    operations.add(ContentProviderOperation.newDelete(storeUri)
                            .withSelection(decodeString("").intern(), selectionArgs)
                            .build());

                    // Rename the file

                    File newPath = new File(f.getAbsolutePath() + decodeString("").intern());

                    try {
                        // renameTo reports failure by returning false, which is ignored here, so a
                        // file that cannot be renamed keeps its name.
                        f.renameTo(newPath);
                    } catch (Exception e) {
                        //error
                    }

                    // Apply the operations in batches of more than 750
                    if (operations.size() > 750) {
                        publishProgress(operations.size());

                        // Set up the update
                        try {
                            // A failed batch is dropped, and its operations are still cleared
                            // below.
                            contentResolver.applyBatch(decodeString("").intern(), operations);
                        } catch (Exception e) {
                            //error
                        }

                        // Clear the operations for the next batch
                        operations.clear();
                    }
                }

                // Set up the final update
                if (operations.size() > 0) {
                    publishProgress(operations.size());
                    // If this throws, the outer catch absorbs it, and the marker is still created
                    // afterwards.
                    contentResolver.applyBatch(decodeString("").intern(), operations);
                }

            } catch (Exception e) {
                //error
            }
            try {
                if (!markerFile.exists()) {
                    // The marker file is created only in delete mode and removed only in add mode.
                    markerFile.createNewFile();
                }
            } catch (Exception e) {
                //error
            }
            // In delete mode, the suffixes are always stripped here, and stripped a second time
            // below when cleanupAfter is set.
            stripFileSuffixes();

        } else {
            try {
                File folder = new File(folderPath);

                ArrayList<String> paths = new ArrayList<>();
                int count = 0;
                File[] folderFiles = folder.listFiles(new FileNameFilter(2));
                for (File f : folderFiles) {
                    paths.add(f.getAbsolutePath());
                    count++;
                    // Adds 1 per file, so the bar advances one step for each path queued.
                    publishProgress(1);
                }
                String ls[] = new String[count];
                // scanFile returns immediately, and the scan continues after this task finishes.
                MediaScannerConnection.scanFile(yo.getCtx(), paths.toArray(ls), null,
                        new MediaScanListener());

            } catch (Exception e) {
                //error
            }
            // Runs after the scan is requested, not after it completes.
            if (markerFile.exists()) {
                markerFile.delete();
            }
        }
        if (cleanupAfter) {
            stripFileSuffixes();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Dismissed only if still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(yo.getString(decodeString("").intern()));
        progressDialog.setIndeterminate(false);
        // The maximum is the number of files matched by filter 1 at construction.
        progressDialog.setMax(files.length);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    // Progress values are added to the running total
    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Values accumulate, so publishing 751 and then 49 brings the bar to 800.
        progressTotal += progress[0];
        progressDialog.setProgress(progressTotal);
    }
}
