/*
 * Checks a remote endpoint for a newer build on a background thread, then on the UI thread offers
 * the user a dialog leading to the update link. doInBackground requests the URL decoded from the
 * static encodedKey and sends the current build numbers in a request header. It parses one JSON
 * line into the latest build pair, a message, the update link and an expiry value for the current
 * build, and stores the link, the expiry and the build pair in private preferences. onPostExecute
 * compares the fetched pair with utils.buildNo1/buildNo2 and shows an update dialog, or an
 * up-to-date dialog only when showOnUpToDate is set. The static updateUrl is shared with
 * openUpdateFromTask and openUpdateLink.
 */
package com.galnemex.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.galnemex.youbasha.task.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

final class BuildInfo extends AsyncTask<Void, Void, Void> {
    static String encodedKey = "";
    private static String updateUrl;
    static String cachedKey;
    static String label;
    /**
     * Holds the activity given to the constructor; it is read after a MalformedURLException, in
     * onPostExecute and in openUpdateFromTask.
     */
    private final AtomicReference<Activity> activityRef = new AtomicReference<>();
    /**
     * Stays 0 when no response line was parsed, so onPostExecute then compares 0.0 against the
     * current build.
     */
    private int latestBuildNo1;
    private int latestBuildNo2;
    private String latestMessage;
    private boolean showOnUpToDate;
    /**
     * The dialog labels are resolved once, when the task is constructed, not when the dialog is
     * shown.
     */
    private String titleText = yo.getString(
            dobhac.getString(9056026576545795689L));
    private String positiveLabel = yo.getString(
            dobhac.getString(9056026542186057321L));
    private String negativeLabel = yo.getString(
            dobhac.getString(9056026451991744105L));

    BuildInfo(Activity activity, boolean showDialog) {
        this.showOnUpToDate = showDialog;
        this.activityRef.set(activity);
    }

    /**
     * Reads the updateUrl that doInBackground stored and launches through the task's own activity
     * reference.
     */
    public static void openUpdateFromTask(BuildInfo buildInfo) {
        Intent intent = new Intent(
                dobhac.getString(9056029793476300393L),
                Uri.parse(updateUrl));
        // FLAG_ACTIVITY_NEW_TASK lets the target activity start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        buildInfo.activityRef.get().startActivity(intent);
    }

    public static void openUpdateLink(Activity activity) {
        // After a restart updateUrl is null, so it is restored from preferences; doInBackground
        // writes it with utils.bsf(..., 2), and this reads it back with the matching
        // utils.dbsf(..., 2).
        if (updateUrl == null) {
            updateUrl = utils.dbsf(
                    shp.getStringPriv(
                            dobhac.getString(9056029943800155753L)), 2);
        }

        Intent intent = new Intent(
                dobhac.getString(9056029909440417385L),
                Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
    }

    private static void saveBuildNumbers(int buildNo1, int buildNo2) {
        shp.setIntPriv(
                dobhac.getString(9056027246560693865L),
                buildNo1);
        shp.setIntPriv(
                dobhac.getString(9056027195021086313L),
                buildNo2);
    }

    /**
     * The key joins a prefix with the current build numbers, so each installed build has its own
     * entry; for example, build 12 and 5 give the prefix followed by "125".
     */
    private static void saveExpiryDays(int expiryDays) {
        String key = dobhac.getString(9056027027517361769L)
                + utils.buildNo1
                + utils.buildNo2;
        // The old value is read before the write, so the comparison below sees the previous expiry
        // and not the new one.
        long currentExpiry = yo.getExpDays();
        shp.setIntPriv(key, expiryDays);
        // Only a larger value triggers yo.rebootYo(); an equal or smaller value is just saved.
        if (expiryDays > currentExpiry) {
            yo.rebootYo();
        }
    }

    /**
     * XORs each char with one of four keys chosen by index mod 4; the char cast keeps the low 16
     * bits, so at index 3, 'A' (0x41) becomes 0xFFBE.
     */
    private static String decodeStringAlt(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ 0x4c37f));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ 0x59d120f5));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ 0x79b2cd45));
                    break;
                default:
                    sb.append((char) (chars[i] ^ 0xFFFFFFFF));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Each byte is XORed with the full key but masked back to 8 bits, so only the key's low byte
     * 0x5e has any effect; an input of 0 yields 0x5e5e5e5e.
     */
    private static int decodeIntAlt(int encoded) {
        int[] b = new int[4];
        b[3] = (encoded >> 24) & 0xFF;
        b[2] = (encoded >> 16) & 0xFF;
        b[1] = (encoded >> 8) & 0xFF;
        b[0] = encoded & 0xFF;

        int key = 0x734ebc5e;

        for (int i = 0; i < b.length; i++) {
            b[i] ^= key;
        }

        return (b[0] & 0xFF) |
                ((b[1] & 0xFF) << 8) |
                ((b[2] & 0xFF) << 16) |
                ((b[3] & 0xFF) << 24);
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        int expReason = 0;
        try {
            connection = (HttpURLConnection) new URL(
                    utils.dbsf(encodedKey, 3)).openConnection();

            // The header value carries the current build numbers joined by a separator string.
            connection.setRequestProperty(
                    dobhac.getString(9056026409042071145L),
                    utils.buildNo1 + dobhac.getString(9056027452719124073L)
                            + utils.buildNo2);
            connection.setInstanceFollowRedirects(true);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            // Only the first line is read; a null line (empty body) leaves every field and
            // preference unchanged.
            String jsonResponse = reader.readLine();
            if (jsonResponse != null) {
                JSONObject json = new JSONObject(jsonResponse);
                // A missing required field throws JSONException, which skips the rest, including
                // the preference writes below.
                this.latestBuildNo1 = json.getInt(
                        dobhac.getString(9056027461309058665L));
                this.latestBuildNo2 = json.getInt(
                        dobhac.getString(9056027422654353001L));
                this.latestMessage = json.getString(
                        dobhac.getString(9056027401179516521L));
                updateUrl = json.getString(
                        dobhac.getString(9056027396884549225L));
                shp.setStringPriv(
                        dobhac.getString(9056027379704680041L),
                        utils.bsf(updateUrl, 2));
                String expiryKey = dobhac.getString(9056027345344941673L)
                        + utils.buildNo1
                        + utils.buildNo2;
                // The expiry field is looked up under a key built from the current build numbers,
                // so a response can hold a value per build.
                try {
                    expReason = json.getInt(expiryKey);
                } catch (JSONException ex) {
                    expReason = 150; // Default expiry value
                }
                // This runs before saveBuildNumbers, and it may restart through yo.rebootYo().
                saveExpiryDays(expReason);
                saveBuildNumbers(this.latestBuildNo1, this.latestBuildNo2);
            }
        } catch (MalformedURLException ignored) {
            // finishAffinity closes this activity and the activities below it in the same task.
            this.activityRef.get().finishAffinity();
        } catch (JSONException | IOException ignored) {

        } finally {
            // Runs on every path, including after a swallowed exception, so the connection is
            // released.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        CustomAlertDialogBuilder buildupdater;
        // Compares major first, then minor: a current 3.9 against a fetched 4.0 offers an update,
        // while a current 4.2 against a fetched 4.1 does not.
        if (this.latestBuildNo1 > utils.buildNo1
                || (this.latestBuildNo1 == utils.buildNo1
                && this.latestBuildNo2 > utils.buildNo2)) {
            buildupdater = new CustomAlertDialogBuilder(this.activityRef.get());
            buildupdater.setTitle(this.titleText
                            + dobhac.getString(9056027010337492585L)
                            + this.latestBuildNo1
                            + dobhac.getString(9056026954502917737L)
                            + this.latestBuildNo2)
                    .setMessage(dobhac.getString(9056026963092852329L)
                            + this.latestMessage)
                    .setPositiveButton(this.positiveLabel,
                            new DialogClickListener(this, 3))
                    .setNegativeButton(this.negativeLabel,
                            new DialogActionListener(0));
        } else {
            // When no update is found, a dialog appears only if the caller asked for one;
            // otherwise the method returns silently.
            if (this.showOnUpToDate) {
                buildupdater = new CustomAlertDialogBuilder(this.activityRef.get());
                buildupdater.setTitle(yo.getString(
                                dobhac.getString(9056027328165072489L)))
                        .setMessage(yo.getString(
                                dobhac.getString(9056027298100301417L)));
            } else {
                return;
            }
        }
        // Skips showing the dialog while the activity is finishing, since a window cannot be
        // attached to an activity that is closing.
        if (!this.activityRef.get().isFinishing()) {
            buildupdater.create();
            buildupdater.show();
        }
    }
}
