/*
 * Static helpers used across the app. They cover version gating, list-string parsing, repeated
 * Base64, file copying and media scans, and preference-file paths for theme save and restore. UI
 * helpers handle toasts, dp conversion and window colors, and checks cover storage permission,
 * locale and fingerprints. Most methods get their context from yo.getCtx, so it must be set before
 * use.
 */
package com.galnemex.youbasha.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.galnemex.core.FingerprintCompat;
import com.galnemex.core.dobhac;
import com.galnemex.core.shp;
import com.galnemex.core.yo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class utils {
    public static final int buildNo1 = 1;
    public static final int buildNo2 = 0;

    private utils() {
    }

    /**
     * Returns buildNo1 * 100 + buildNo2, which is 100 here, while the whole days since the package
     * was last installed or updated are at most yo.getExpDays. Past that limit, or if the package
     * is not found, it returns -1. Days are floored, so 2.9 days counts as 2.
     */
    public static int vs() {
        Context c = yo.getCtx();
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - info.lastUpdateTime);
            return days <= yo.getExpDays() ? buildNo1 * 100 + buildNo2 : -1;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Parses text shaped like a Java collection's toString, such as [a, b], into a set, so
     * duplicates collapse. Null input, or text without the brackets, gives null.
     */
    public static HashSet<String> StringToHashSet(String s) {
        String[] items = StringToStringArray(s);
        return items == null ? null : new HashSet<>(Arrays.asList(items));
    }

    public static String[] StringToStringArray(String s) {
        if (s == null || !s.startsWith("[") || !s.endsWith("]"))
            return null;
        String body = s.substring(1, s.length() - 1);
        // [] gives an empty array rather than one empty element. Items split only on a comma
        // followed by a space, so [a,b] stays one item.
        return body.isEmpty() ? new String[0] : body.split(", ");
    }

    /**
     * Applies Base64 encoding rounds times with no line breaks. dbsf with the same count reverses
     * it, and zero rounds returns the input unchanged.
     */
    public static String bsf(String s, int rounds) {
        byte[] data = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < rounds; i++)
            data = Base64.encode(data, Base64.NO_WRAP);
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String dbsf(String s, int rounds) {
        byte[] data = s.getBytes(StandardCharsets.UTF_8);
        // Base64.decode throws IllegalArgumentException when a round's input is not valid Base64,
        // for example when asked for more rounds than were encoded.
        for (int i = 0; i < rounds; i++)
            data = Base64.decode(data, Base64.NO_WRAP);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Overwrites the target file, and both streams close on every path. Any I/O failure returns
     * false and may leave the target partly written.
     */
    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void forceScanMediaFile(File f) {
        // Passes no MIME type and no callback, so the scanner works out the type itself and the
        // result is not reported.
        MediaScannerConnection.scanFile(yo.getCtx(), new String[]{f.getAbsolutePath()}, null, null);
    }

    public static void handleCopiedFile(File f) {
        // Both calls set owner-only flags, and their results are ignored.
        f.setReadable(true);
        f.setWritable(true);
    }

    /**
     * The main preference file is named after yo.pname, which app.initApp sets to the package
     * name.
     */
    public static File getShpXML() {
        return prefsFile(yo.pname);
    }

    public static File getShpPrivXML() {
        return prefsFile(shp.privprefsname);
    }

    private static File prefsFile(String name) {
        return new File(new File(yo.getCtx().getApplicationInfo().dataDir, "shared_prefs"), name + ".xml");
    }

    public static void saveTheme(String path) {
        // The backup name is path plus a suffix from dobhac.getString, and a failed copy is not
        // reported.
        copyFile(getShpXML().getPath(), path + dobhac.getString(9055992830987751017L));
    }

    public static void restoreTheme(Activity activity, String path) {
        // The copy result is not checked, so the activity finishes and the app restarts even if
        // the copy failed.
        copyFile(path, getShpXML().getPath());
        activity.finish();
        yo.rebootYo();
    }

    public static void resetMod() {
        // commit writes synchronously, so the cleared preferences are on disk when this returns.
        shp.mainPrefs.edit().clear().commit();
    }

    public static void createToast(Context c, int gravity, int duration, String text, boolean custom, Object view) {
        Toast toast = Toast.makeText(c, text, duration);
        // A gravity of 0 keeps the toast's default position.
        if (gravity != 0)
            toast.setGravity(gravity, 0, 0);
        // The custom view is used only when custom is true and view really is a View.
        if (custom && view instanceof View)
            toast.setView((View) view);
        toast.show();
    }

    public static int dimenInDP(int dp) {
        // Rounds to the nearest pixel, so 10 dp at density 2.625 gives 26.25 and then 26.
        return Math.round(dpToPx(dp));
    }

    public static float dpToPx(float dp) {
        return dp * yo.getCtx().getResources().getDisplayMetrics().density;
    }

    public static void setStatusNavColors(Activity a, int statusColor, int navColor) {
        a.getWindow().setStatusBarColor(statusColor);
        a.getWindow().setNavigationBarColor(navColor);
    }

    public static void updateDrawableColor(Drawable d, int color) {
        // A GradientDrawable is recolored directly and keeps its shape. Other drawables get an
        // SRC_ATOP color filter, and null is ignored.
        if (d instanceof GradientDrawable)
            ((GradientDrawable) d).setColor(color);
        else if (d != null)
            d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static void modifyActivityForSwipeBack(Activity a) {
        a.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Activity.setTranslucent exists only from API 30. Older versions get just the transparent
        // window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            a.setTranslucent(true);
    }

    public static void openLink(Context c, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the viewer.
        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isVideoFile(Uri uri) {
        String type = yo.getCtx().getContentResolver().getType(uri);
        if (type == null)
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return type != null && type.startsWith("video/");
    }

    public static boolean isStorageGranted() {
        // From API 33, video access is checked with READ_MEDIA_VIDEO instead of
        // READ_EXTERNAL_STORAGE. Below API 23, permissions are granted at install, so the method
        // returns true.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || yo.getCtx().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isArabic() {
        // Only the language code is compared, so every Arabic regional locale counts.
        return Locale.getDefault().getLanguage().equals("ar");
    }

    public static boolean hasFingerprintRegistered() {
        // FingerprintManager exists only from API 23. The result is true only when the hardware is
        // present and at least one fingerprint is enrolled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return false;
        FingerprintManager fm = FingerprintCompat.asFingerprintManager(
                FingerprintCompat.getSystemService(yo.getCtx(), FingerprintCompat.fingerprintManagerClass()));
        return fm != null && FingerprintCompat.isFingerprintHardwarePresent(fm) && FingerprintCompat.hasFingerprintsEnrolled(fm);
    }

    public static String getDateTimeFromMillis_hms(long millis) {
        // Uses a 24-hour clock in the device's default time zone, with a new formatter on each
        // call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
