/*
 * Runs the confirm-then-download flow for one theme. showConfirmDialog records the chosen
 * ThemeItem and shows a yes/no dialog whose positive button calls startDownload with this
 * instance. startDownload makes sure the download folder exists, builds three URLs from
 * OnThemesActivity's base URLs and the theme name, and starts a ThemeDownloadAsync on the shared
 * thread pool, showing a toast on start or failure. The item field is the only state carried
 * between the two steps, so calling showConfirmDialog again before the dialog is answered replaces
 * it.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.dobhac;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.ThemeDownloadAsync;
import com.galnemex.youbasha.ui.YoSettings.Themes;

import java.io.File;

final class ThemeDownloader {
    private Context context;
    private ThemeItem item;
    private String downloadFolder = Themes.newFMThemes_folder;

    ThemeDownloader(Context context) {
        this.context = context;
    }

    public static void startDownload(ThemeDownloader downloader) {
        String name = downloader.item.getName();
        File folder = new File(downloader.downloadFolder);
        // mkdir creates only the last path element. Execution continues to the download whether or
        // not the folder was made, and a SecurityException only produces a toast.
        if (!folder.exists()) {
            try {
                folder.mkdir();
            } catch (SecurityException e) {
                Toast.makeText(downloader.context, yo.getString(dobhac.
                                getString(9056000927001103977L)),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // All three URLs follow base + theme name + suffix. The XML one uses xmlBaseUrl, while the
        // wallpaper and screenshot ones both use mediaBaseUrl with different suffixes.
        final String xmlUrl = OnThemesActivity.xmlBaseUrl + name + dobhac.getString(9056000750907444841L);
        final String wallUrl = OnThemesActivity.mediaBaseUrl + name + dobhac.getString(9056000729432608361L);
        final String screensUrl = OnThemesActivity.mediaBaseUrl + name + dobhac.getString(9056000699367837289L);
        try {
            // THREAD_POOL_EXECUTOR lets several downloads run side by side instead of queuing on
            // AsyncTask's serial default executor. The toast that follows appends the theme name.
            new ThemeDownloadAsync(name, xmlUrl, wallUrl, screensUrl).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR
            );
            Toast.makeText(downloader.context, yo.getString(dobhac.getString(9056000634943327849L)) + name, Toast.LENGTH_LONG).show();
        } catch (SecurityException e) {
            Toast.makeText(downloader.context, yo.getString(dobhac.getString(9056000531864112745L)),
                    Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    // Decodes an obfuscated string literal (per-position XOR / bitwise NOT)
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x46db9));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x588c1ea9));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xea7307c1));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int constant byte by byte
    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x2548c214;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    final void showConfirmDialog(ThemeItem item) {
        this.item = item;
        new CustomAlertDialogBuilder(context)
                .setTitle(this.item.getName())
                .setMessage(yo.getString(dobhac.getString(9056001060145090153L)))
                .setNegativeButton(
                        android.R.string.no, new DismissDialogListener())
                .setPositiveButton(android.R.string.yes, new DownloadConfirmListener(this))
                .create()
                .show();
    }
}
