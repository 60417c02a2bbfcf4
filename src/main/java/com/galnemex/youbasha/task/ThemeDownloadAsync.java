/*
 * Downloads three files for a named theme into the themes folder on a background thread, then
 * applies them on the main thread and restarts the app. doInBackground skips all work when the
 * first two target files already exist, and otherwise fetches each URL into a file named from the
 * theme name plus a decoded suffix. onPostExecute needs the first downloaded file to be present;
 * it copies that file over the path from utils.getShpXML(), then replaces the data-folder file and
 * the home background only where those targets already exist. It finishes by starting HomeActivity
 * in a fresh task and ending the process.
 */
package com.galnemex.youbasha.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.galnemex.HomeActivity;
import com.galnemex.core.yo;
import com.galnemex.youbasha.app;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.ui.YoSettings.Themes;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ThemeDownloadAsync extends AsyncTask<Void, Void, Void> {

    private final String themeName;
    /**
     * The URLs pair with targets in order: firstUrl fills the first suffixed file, secondUrl the
     * second and thirdUrl the third.
     */
    private final String firstUrl;
    private final String secondUrl;
    private final String thirdUrl;
    private final OkHttpClient httpClient;

    public ThemeDownloadAsync(String themeName, String xmlUrl, String dbUrl, String homeUrl) {
        this.themeName = themeName;
        this.firstUrl = xmlUrl;
        this.secondUrl = dbUrl;
        this.thirdUrl = homeUrl;

        // Every request this task makes goes through the header interceptor attached here.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new app.AddHeaderInterceptor())
                .build();
    }

    /**
     * Each character is XORed with keys[0], keys[1] or keys[2] by its position modulo 4, and every
     * fourth character is bitwise-complemented instead; the cast to char keeps only the low 16
     * bits of each result.
     */
    private static String decodeString(String enc){
    StringBuilder build = new StringBuilder();
    int keys[] = {0x5e285, 0x5a353509, 0x3bd50b46};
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
     * Resolves both paths canonically, so ".." segments and symlinks are followed before the
     * prefix test.
     */
    private static boolean isInFolder(File file) {
        try {
            String base = new File(Themes.newFMThemes_folder).getCanonicalPath();
            // The trailing separator stops a sibling such as "/x/themes2" from matching the base
            // "/x/themes".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If canonicalisation fails, the file counts as outside, so callers skip the write.
            return false;
        }
    }

    /**
     * Splits the value into four bytes, XORs each with the constant, and reassembles them; the
     * 0xFF masks keep only the constant's low byte 0x2E, so 0 becomes 0x2E2E2E2E.
     */
    private static int scrambleInt(int paramInt){
    int[] numbers = new int[4];
    numbers[0] = (paramInt & 0xFF);
    numbers[1] = ((paramInt >> 8) & 0xFF);
    numbers[2] = ((paramInt >> 16) & 0xFF);
    numbers[3] = ((paramInt >> 24) & 0xFF);
    for (int i = 0; i < numbers.length; i++) {
        numbers[i] ^= 0x8b0a142e;
    }
    return numbers[0] & 0xFF | (numbers[1] & 0xFF) << 8 | (numbers[2] & 0xFF) << 16 | (numbers[3] & 0xFF) << 24;
}

    @Override
    protected Void doInBackground(Void... voids) {

            boolean finish = new File(Themes.newFMThemes_folder, themeName + decodeString("").intern()).exists();
            String suffix = decodeString("").intern();
            // Both suffixed files must exist to skip; if only one exists, all three downloads run
            // again.
            if (finish && new File(Themes.newFMThemes_folder, themeName + suffix).exists()) {
                return null;
            }
            File folder = new File(Themes.newFMThemes_folder);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Each target is checked with isInFolder before writing, so a theme name that resolves
            // outside the folder is skipped.
            File xml = new File(folder, themeName + decodeString("").intern());
            if (isInFolder(xml)) {
                downloadFile(firstUrl, xml);
            }
            suffix = decodeString("").intern();
            File db = new File(folder, themeName + suffix);
            if (isInFolder(db)) {
                downloadFile(secondUrl, db);
            }
            suffix = decodeString("").intern();
            File other = new File(folder, themeName + suffix);
            if (isInFolder(other)) {
                downloadFile(thirdUrl, other);
            }


        return null;
    }

    public void downloadFile(String url, File file) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            Request request = builder.build();
            // execute() blocks until the response arrives, which is why this runs only from
            // doInBackground.
            Response response = httpClient.newCall(request).execute();
            // A non-2xx reply closes the response and leaves any existing file untouched.
            if (!response.isSuccessful()) {
                response.close();
                return;
            }

            // Initiate transfer.
            try (response; BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            } catch (IOException e) {
                // A failed transfer removes the partially written file.
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        String name = themeName;
        try {
            File folder = new File(Themes.newFMThemes_folder);
            File xml = utils.getShpXML();
            String downloadedXml = folder + File.separator + name + decodeString("").intern();
            // Without the first file, nothing is applied and the app is not restarted.
            if (!new File(downloadedXml).exists())
                return;
            if (isInFolder(new File(downloadedXml))) {
                utils.copyFile(downloadedXml, xml.getPath());
            }
            {
                File oldDB = new File(yo.datafolder + decodeString("").intern());
                File homeBackground = new File(others.homeBK_path);
                File downloadedDb = new File(Themes.newFMThemes_folder + name + decodeString("").intern());
                // Replacement happens only when an older file is already present; the old one is
                // deleted before the copy.
                if (isInFolder(downloadedDb) && downloadedDb.exists() && oldDB.exists()) {
                    oldDB.delete();
                    utils.copyFile(downloadedDb.getPath(), oldDB.getPath());
                    utils.handleCopiedFile(oldDB);
                }
                File downloadedHome = new File(Themes.newFMThemes_folder + name + decodeString("").intern());
                if (isInFolder(downloadedHome) && downloadedHome.exists() && homeBackground.exists()) {
                    homeBackground.delete();
                    utils.copyFile(downloadedHome.getPath(), homeBackground.getPath());
                }
            }
            Intent intent = new Intent(yo.getCtx(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            yo.getCtx().startActivity(intent);
            // Ends the process right after launching the new task, so the restarted app reloads
            // the copied files.
            System.exit(0);



        } catch (Exception e) {
        }
    }
}
