/*
 * Gives static access to several SharedPreferences files: the main file named by yo.pname, a
 * private file with the same name plus "_private", a startup file, and a light-preferences file
 * named after the package. init opens every file and caches one editor per file. Every getter and
 * setter reads those static fields, so init (or setup) must run before any other call or the
 * fields are still null. Getters fall back to the caller's default when a key holds a value of
 * another type, and gradients are kept in the main file as comma-joined colour ints.
 */
package com.galnemex.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;

public final class shp {
    /**
     * Main preferences file, read by the unsuffixed getters and written through mainEditor.
     */
    public static SharedPreferences mainPrefs;
    /**
     * Preferences file named privprefsname, read by the *Priv getters and written through editor.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences startupPrefs;
    public static SharedPreferences stockPrefsLight;
    /**
     * Editor for prefs, created once in init and reused by every *Priv setter and by
     * removePrivKey.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor startupPrefsEditor;
    /**
     * Despite its name, this holds the editor of stockPrefsLight, not a preferences object.
     */
    public static SharedPreferences.Editor stockLightPrefs;
    public static String privprefsname;

    /**
     * Editor for mainPrefs, kept private so main-file writes go only through putBoolean and
     * putString.
     */
    private static SharedPreferences.Editor mainEditor;

    private shp() {
    }

    /**
     * Convenience entry point that opens the files with the context returned by yo.getCtx().
     */
    public static void setup() {
        init(yo.getCtx());
    }

    /**
     * Must run before any getter or setter. Opening an editor once per file lets later writes
     * reuse it instead of calling edit() each time.
     */
    public static void init(Context c) {
        privprefsname = yo.pname + "_private";
        mainPrefs = c.getSharedPreferences(yo.pname, Context.MODE_PRIVATE);
        mainEditor = mainPrefs.edit();
        prefs = c.getSharedPreferences(privprefsname, Context.MODE_PRIVATE);
        editor = prefs.edit();
        startupPrefs = c.getSharedPreferences("startup_prefs", Context.MODE_PRIVATE);
        startupPrefsEditor = startupPrefs.edit();
        stockPrefsLight = c.getSharedPreferences(c.getPackageName() + "_preferences_light", Context.MODE_PRIVATE);
        stockLightPrefs = stockPrefsLight.edit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * getBoolean throws ClassCastException when the key holds another type, for example a String.
     * Such a key is then read as def rather than failing the caller.
     */
    public static boolean getBoolean(String key, boolean def) {
        try {
            return mainPrefs.getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public static void putBoolean(String key, Boolean value) {
        mainEditor.putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        mainEditor.putString(key, value).apply();
    }

    public static String getPrefString(String key) {
        return getPrefString(key, "");
    }

    public static String getPrefString(String key, String def) {
        try {
            return mainPrefs.getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static int getPrefInt(String key, int def) {
        try {
            return mainPrefs.getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static boolean getBooleanPriv(String key) {
        return getBooleanPriv(key, false);
    }

    public static boolean getBooleanPriv(String key, boolean def) {
        try {
            return prefs.getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void setBooleanPriv(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static int getIntPriv(String key) {
        return getIntPriv(key, 0);
    }

    public static int getIntPriv(String key, int def) {
        try {
            return prefs.getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void setIntPriv(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public static long getLongPriv(String key, long def) {
        try {
            return prefs.getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static String getStringPriv(String key) {
        return getStringPriv(key, "");
    }

    public static String getStringPriv(String key, String def) {
        try {
            return prefs.getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void setStringPriv(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void removePrivKey(String key) {
        editor.remove(key).apply();
    }

    /**
     * A gradient exists only when "<key>_gradient" holds a non-empty string; a missing key reads
     * as "" through getPrefString.
     */
    public static boolean isGradient(String key) {
        return !getPrefString(key + "_gradient").isEmpty();
    }

    /**
     * Expects a value written by setGradient. Callers check isGradient first, because an empty
     * value splits to [""] and parseInt would throw. For "-1, 255", the pieces trim to -1 and 255
     * and become a top-to-bottom gradient with those two colours.
     */
    public static GradientDrawable getGradientDrawable(String key) {
        String[] parts = getPrefString(key + "_gradient").split(",");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
            colors[i] = Integer.parseInt(parts[i].trim());
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    /**
     * Joins the colours with commas and no spaces, so {-1, 255} is stored as "-1,255". An empty
     * array stores "", which isGradient then reports as no gradient.
     */
    public static void setGradient(String key, int[] colors) {
        StringBuilder joined = new StringBuilder();
        for (int color : colors) {
            if (joined.length() > 0)
                joined.append(',');
            joined.append(color);
        }
        putString(key + "_gradient", joined.toString());
    }

    public static String getFontName() {
        return getPrefString("font", "");
    }
}
