/*
 * Picks per-build values (display labels, link URLs, folder and preference-file names, drawable
 * and array resource ids, and icon code strings) by testing the static developer field and the
 * string returned by GB.GBWA1(). Most methods run a chain of contains, endsWith or equals tests
 * and return on the first match, so the order of the branches decides which value wins when more
 * than one test could hold. Some methods build on others: waSharedPrefs calls waFolder, which
 * calls insideMedia, and the path methods join these names onto storage directories. Methods that
 * read resources or preferences go through GB.getContext(), which must be usable before they are
 * called. The only state is the public static fields, which any caller can overwrite.
 */
package com.talnonor.gold;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import com.gb.atnfas.GB;

public class GoldInfo {
    /**
     * Evaluated once, when the class is first initialized; getThemesFolderPath and
     * getFontsFolderPath append to this stored value rather than asking Environment again.
     */
    public static String DownloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    public static String AppName = "WhatsApp";
    public static String GoldThemes_XML = "https://themes.example/xml/";
    public static String GoldThemes_Preview = "https://themes.example/screens/";
    public static String GoldThemes_Wall = "https://themes.example/walls/";
    public static String Saved_VideoNotes = "GBWhatsApp VideoNotes";
    public static String GoldThemesUrl = "https://themes.example/mthemeN.xml";

    /**
     * Every developer-based choice reads this field. With "dev_north", the contains tests for
     * "dev_east", "dev_south", "dev_west" and "dev_center" all fail, so most methods fall through
     * to their last return; only getNIcon and defaultIcon test "dev_north" directly. Because most
     * tests use contains, a value holding several tokens takes whichever branch is tested first.
     */
    public static String developer = "dev_north";

    /**
     * Tokens are tested in order and the first match wins; GB.getLanguage() returning true
     * selects the Arabic label.
     */
    public static String modBy(){
        if (developer.contains("dev_east")) {
            return GB.getLanguage() ? "مطور الشرق" : "East Dev";
        }
        if (developer.contains("dev_south")){
            return GB.getLanguage() ? "مطور الجنوب" : "South Dev";
        }
        if (developer.contains("dev_west")){
            return GB.getLanguage() ? "مطور الغرب" : "West Dev";
        }
        return GB.getLanguage() ? "مطور الشمال" : "North Dev";
    }

    /**
     * Every branch returns the same string, so the result does not change with developer; the same
     * holds for FAQs, FB, Insta, Tweet, VK, Version and checkUpdate.
     */
    public static String Alex_About_LINK() {
        if (developer.contains("dev_east")) {
            return "https://download.example";
        }
        if (developer.contains("dev_south")){
            return "https://download.example";
        }
        return "https://download.example";
    }

    public static String FAQs() {
        if (developer.contains("dev_east")) {
            return "https://download.example/";
        }
        if (developer.contains("dev_south")){
            return "https://download.example/";
        }
        return "https://download.example/";
    }

    public static String FB() {
        if (developer.contains("dev_east")) {
            return   "https://www.instagram.com/example.official";
        }
        if (developer.contains("dev_south")){
            return   "https://www.instagram.com/example.official";
        }
        return "https://www.instagram.com/example.official";
    }

    public static String  Insta(){

        if (developer.contains("dev_south")){
            return  "https://t.me/example_channel";
        }
        if (developer.contains("dev_center") || developer.contains("dev_west")){
            return "https://t.me/example_channel";
        }
        return "https://t.me/example_channel";

    }

    public static String Telegram() {
        if (developer.contains("dev_east")) {
            return "https://t.me/example_channel";
        }
        if (developer.contains("dev_south")){
            return "https://t.me/example_channel";
        }
        if (developer.contains("dev_west")){
            return "https://t.me/example_channel";
        }
        if (developer.contains("dev_center")){
            // This test uses equals, so it needs an exact match; Download_LINK uses contains for
            // the same literal, which also matches longer strings. Both branches return the same
            // link either way.
            if (GB.GBWA1().equals("com.moddedapp2")){
                return "https://t.me/example_channel";
            }else {
                return "https://t.me/example_channel";
            }
        }

        return "https://t.me/example_channel";
    }

    public static String Tweet(){
        if (developer.contains("dev_east")) {
            return   "https://www.instagram.com/example.official";
        }
        if (developer.contains("dev_south")){
            return   "https://www.instagram.com/example.official";
        }
        if (developer.contains("dev_center") || developer.contains("dev_west")){
            return "https://www.instagram.com/example.official";
        }
        return "https://www.instagram.com/example.official";
    }

    public static String VK(){
        if (developer.contains("dev_east")) {
            return   "https://www.instagram.com/example.official";
        }
        if (developer.contains("dev_south")){
            return   "https://www.instagram.com/example.official";
        }
        return "https://www.instagram.com/example.official";
    }

    public static int update_code(){
        return 1830;
    }

    /**
     * Whichever branch runs, the result is the same link; the GB.GBWA1() test under dev_center
     * does not change it.
     */
    public static String Download_LINK(){
        if (developer.contains("dev_east")) {
            return  "https://download.example";
        }
        if (developer.contains("dev_south")){
            return  "https://download.example";
        }
        if (developer.contains("dev_west")){
            return "https://download.example";
        }
        if (developer.contains("dev_center")){
            if (GB.GBWA1().contains("com.moddedapp2")){
                return "https://download.example";
            }else {
                return "https://download.example";
            }
        }
        return "https://download.example";
    }

    public static String Version() {
        if (developer.contains("dev_east")) {
            return "v18.30";
        }
        if (developer.contains("dev_south")){
            return "v18.30";
        }
        if (developer.contains("dev_center") || developer.contains("dev_west")){
            return "v18.30";
        }
        return "v18.30";
    }

    /**
     * Pieces are appended in this order: share text, the GB.c5 result, a blank line, the follow
     * prompt, a blank line, then the Telegram link.
     */
    public static String downloadMsg(){
        String m = "";
        m += GB.getString("alex_share_text");
        m += GB.c5(GB.getContext()) + "\n\n";
        m += GB.getString("follow_telegram") + "\n\n";
        // Telegram() is called on every invocation, so a change to developer takes effect in the
        // next message built.
        m += GoldInfo.Telegram();

        return  m;
    }

    public static String checkUpdate(){
        if (developer.contains("dev_east")) {
            return "https://updates.example/around-v2/gb-uplog.txt";
        }
        if (developer.contains("dev_south")){
            return "https://updates.example/around-v2/gb-uplog.txt";
        }
        if (developer.contains("dev_west")){
            return "https://updates.example/around-v2/gb-uplog.txt";
        }
        if (developer.contains("dev_center")){
            return "https://updates.example/around-v2/gb-uplog.txt";
        }
        return "https://updates.example/around-v2/gb-uplog.txt";
    }

    /**
     * From API level 30 (Build.VERSION_CODES.R) the folder sits under the per-app media directory,
     * and below that directly under external storage. For example, with storage at
     * /storage/emulated/0 and GB.GBWA1() returning "com.example.app", API 30 gives
     * /storage/emulated/0/Android/media/com.example.app/ followed by waFolder(), while API 29
     * gives /storage/emulated/0/ followed by waFolder().
     */
    public static String getWAFolderPath(){
        File sdcardDir = Environment.getExternalStorageDirectory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return sdcardDir.getAbsolutePath()+"/Android/media/"+GB.GBWA1()+"/"+waFolder();
        }else {
            return sdcardDir.getAbsolutePath()+"/"+waFolder();

        }
    }

    /**
     * Only the dev_center/dev_west block can end without returning, and then the dev_east and
     * dev_south blocks are still tested. The dev_south block always returns, using its own default
     * when no suffix matches. With developer set to "dev_north", no block applies and the final
     * default is returned.
     */
    public static String insideMedia(){
        if (developer.contains("dev_center") || developer.contains("dev_west")){
            if (GB.GBWA1().endsWith(".gowhatsapp")) {
                return "GOWhatsApp";
            } else if (GB.GBWA1().endsWith(".gbwhatsapp")) {
                return "GBWhatsApp";
            } else if (GB.GBWA1().endsWith(".gbwhatsapp")) {
                return "gbwhatsapp";
            } else if (GB.GBWA1().endsWith(".WhatsApp3Plus")) {
                return "WhatsApp3Plus";
            } else if (GB.GBWA1().endsWith(".WhatsApp4Plus")) {
                return "WhatsApp4Plus";
            } else if (GB.GBWA1().endsWith(".WhatsApp5Plus")){
                return "WhatsApp5Plus";
            } else if (GB.GBWA1().equals("com."+"wh"+"atsapp")){
                return "GBWhatsApp";
            }
        }
        if (developer.contains("dev_east")) {
            if (GB.GBWA1().endsWith(".agwhatsapp")) {
                return "AGWhatsApp";
            }else if (GB.GBWA1().endsWith(".ag2whatsapp")) {
                return "AG2WhatsApp";
            }else if (GB.GBWA1().endsWith(".ag3whatsapp")) {
                return "AG3WhatsApp";
            }else if (GB.GBWA1().endsWith(".erwhatsapp")) {
                return "ERWhatsApp";
            }
        }
        if (developer.contains("dev_south")){
            if (GB.GBWA1().endsWith(".gbwhatsapp3")){
                return "GBWhatsApp3";
            }else if(GB.GBWA1().endsWith(".whatsapp")){
                return "GBWhatsApp";
            }else if(GB.GBWA1().endsWith(".yowhatsapp")){
                return "YOWhatsApp";
            }else if(GB.GBWA1().endsWith(".fmwhatsapp")){
                return "FMWhatsApp";
            }else if(GB.GBWA1().endsWith(".nowhatsapp2")){
                return "NOWhatsApp2";
            }else if(GB.GBWA1().endsWith(".nowhatsapp3")){
                return "NOWhatsApp3";
            }else if(GB.GBWA1().endsWith(".nowhatsapp")){
                return "NOWhatsApp";
            }
            return "GBWhatsApp";
        }
        return "GBWhatsApp";
    }

    /**
     * Both the media folder name and, through waSharedPrefs, the preference file name come from
     * insideMedia, so changing insideMedia renames both together.
     */
    public static String waFolder() {
        return insideMedia();
    }

    public static String waSharedPrefs() {
        return waFolder();
    }

    /**
     * These preference file names are fixed and do not depend on developer or GB.GBWA1().
     */
    public static String waSharedServerPrefs(){
        return "server_prop_preferences";
    }

    public static String waSharedServerSPrefs(){
        return "ab-props";
    }

    public static String waSharedPrivacyPrefs(){
        return "WhatsAppriv";

    }

    public static SharedPreferences startup_prefs() {
        // Opens the "startup_prefs" file in private mode; it throws if GB.getContext() returns
        // null.
        return GB.getContext().getSharedPreferences("startup_prefs",Context.MODE_PRIVATE);
    }

    public static SharedPreferences stockPrefsLight() {
        // The file name is the running package name plus "_preferences_light", e.g.
        // "com.example.app_preferences_light".
        return GB.getContext().getSharedPreferences(GB.getContext().getPackageName() + "_preferences_light", Context.MODE_PRIVATE);
    }

    /**
     * The dev_center and dev_south tests use equals, so a developer string that only contains
     * those tokens skips them. The dev_east test comes after every suffix test, so a matching
     * GB.GBWA1() suffix wins over it. With "dev_north" and no matching suffix, the final default
     * is returned.
     */
    public static String backupFolder(){
        if (developer.equals("dev_center")){
            return "GBBackup";
        }else if (developer.equals("dev_south")){
            return "GBBackup";
        }else if (GB.GBWA1().endsWith(".gbwhatsapp")){
            return "GBBackup";
        }else if (GB.GBWA1().endsWith(".WhatsApp3Plus")){
            return "RedBackup";
        }else if (GB.GBWA1().endsWith(".WhatsApp4Plus")){
            return "BackupPlus";
        } else if (GB.GBWA1().endsWith(".WhatsApp5Plus")){
            return "BlackBackup";
        } else if (GB.GBWA1().endsWith(".agwhatsapp")){
            return "AGBackup";
        } else if (GB.GBWA1().endsWith(".ag2whatsapp")){
            return "AGBackup";
        } else if (GB.GBWA1().endsWith(".ag3whatsapp")) {
            return "AGBackup";
        } else if (GB.GBWA1().endsWith(".erwhatsapp")) {
            return "AGBackup";
        } else if (developer.contains("dev_east")){
            return "AGBackup";
        }
        return "BlueBackup";
    }

    public static String getOldBackupDataPath(){
        Environment.getExternalStorageDirectory();
        String GbBkpFolder =  GB.getString("alex_Backup_Folder");
        // The path is external storage, then the "alex_Backup_Folder" string resource, then
        // backupFolder(), then GB.GBWA1(), joined with "/". For example, "/storage/emulated/0",
        // "Backups", "RedBackup" and "com.example.app" give
        // /storage/emulated/0/Backups/RedBackup/com.example.app.
        String BKPPath = Environment.getExternalStorageDirectory()+ "/"+ GbBkpFolder + "/"+backupFolder() + "/"+GB.GBWA1();

        return BKPPath;
    }

    public static String getThemesFolderPath(){
        // The trailing slash lets callers append a file name directly.
        return DownloadFolder + "/" + themesFolderName() + "/";
    }

    public static String getFontsFolderPath(){
        return DownloadFolder + "/.Fonts/";
    }

    /**
     * Tested in order east, south, then center or west; any other developer value, including
     * "dev_north", gets the last return.
     */
    public static String themesFolderName(){
        if (developer.contains("dev_east")){
            return "AGThemes";
        }
        if (developer.contains("dev_south")){
            return "GBThemes";
        }
        if(developer.contains("dev_center") || developer.contains("dev_west")){
            return "WhatsApp Themes";
        }
        return "GBThemes";
    }

    /**
     * The fixed suffix and exact-match tests run first, and developer is checked only after they
     * all fail. For dev_east with a matching suffix, the label is built from the second
     * dot-separated segment: for "com.agwhatsapp", nSplit[1] is "agwhatsapp", the first three
     * characters become "AGW" and the rest "hatsapp" becomes "hatsApp", giving "AGWhatsApp". For
     * "com.ag2whatsapp", four characters are uppercased, giving "AG2WhatsApp".
     */
    public static String AppNameSettings(){
        if (GB.GBWA1().endsWith(".gbwhatsapp")) {
            return GB.getString("wa");
        }else if (GB.GBWA1().endsWith(".WhatsApp3Plus")) {
            return GB.getString("wa_red");
        }else if (GB.GBWA1().endsWith(".WhatsApp4Plus")) {
            return GB.getString("wa_plus");
        } else if (GB.GBWA1().endsWith(".WhatsApp5Plus")) {
            return GB.getString("wa_black");
        }else if (GB.GBWA1().equals("com."+"wh"+"atsapp")) {
            return GB.getString("wa");
        }else if (developer.contains("dev_east")) {
            if (GB.GBWA1().endsWith(".agwhatsapp") || GB.GBWA1().endsWith(".erwhatsapp")){
                // Only index 1 is read, so the label matches the suffix only when the string has
                // exactly two segments. That segment needs at least three characters here and four
                // in the next branch, or charAt throws.
                String[] nSplit = GB.GBWA1().split("\\.");

                return String.valueOf(nSplit[1].charAt(0)).toUpperCase()+String.valueOf(nSplit[1].charAt(1)).toUpperCase()
                        +String.valueOf(nSplit[1].charAt(2)).toUpperCase()+ nSplit[1].substring(3).replace("app","App");

            }else if (GB.GBWA1().endsWith(".ag2whatsapp") || GB.GBWA1().endsWith(".ag3whatsapp")){
                String[] nSplit = GB.GBWA1().split("\\.");
                return String.valueOf(nSplit[1].charAt(0)).toUpperCase() + String.valueOf(nSplit[1].charAt(1)).toUpperCase()
                        + String.valueOf(nSplit[1].charAt(2)).toUpperCase() + String.valueOf(nSplit[1].charAt(3)).toUpperCase()
                        +nSplit[1].substring(4).replace("app","App");

            }
            return "WhatsApp";
        }
        else {
            return "WhatsApp";
        }
    }

    public static String fe(String str) {
        // Returns the characters in reverse order, e.g. "abc" gives "cba".
        // StringBuilder.append(null) appends "null", so a null argument gives "llun".
        return new StringBuilder().append(str).reverse().toString();
    }

    public static String []iconArray() {
        // The array named "gb_iconss" is looked up through GB.getID and read from resources; no
        // developer check applies here, unlike iconArrayI.
        return GB.getContext().getResources().getStringArray(GB.getID("gb_iconss", "array", GB.getContext()));
    }

    public static int iconArrayI(){
        // Exact equals on "dev_east" chooses the "ag_iconsi" array. This method returns the
        // resource id, not the array contents.
        if (developer.equals("dev_east")){
            return GB.getID("ag_iconsi", "array", GB.getContext());
        }
        return GB.getID("gb_iconsi", "array", GB.getContext());
    }

    public static int getNIcon(){
        // A stored value of -1 means no icon was saved, so a default drawable name is chosen. Any
        // other value is used as a numeric suffix on the drawable name.
        int storedIcon = GB.GetPrefsIcon(GB.getContext());
        if (storedIcon == -1) {
            String notificationIConName = "yo_notifybar_12";
            if (developer.contains("dev_east")) {
                if (GB.GBWA1().endsWith(".agwhatsapp")) {
                    notificationIConName = "yo_notifybar6";
                }else if (GB.GBWA1().endsWith(".ag2whatsapp")) {
                    notificationIConName = "yo_notifybar7";
                }else if (GB.GBWA1().endsWith(".ag3whatsapp")) {
                    notificationIConName = "yo_notifybar8";
                }else if (GB.GBWA1().endsWith(".erwhatsapp")) {
                    notificationIConName = "yo_notifybar9";
                }
            }
            // These are separate if blocks, not else-if, so a developer string holding several
            // tokens lets a later block overwrite the name. The dev_south assignment comes last
            // and always wins.
            if (developer.contains("dev_north")) {
                if (GB.GBWA1().endsWith(".gbwhatsapp")) {
                    notificationIConName = "yo_notifybar_0";
                }else if (GB.GBWA1().endsWith(".WhatsApp3Plus")) {
                    notificationIConName = "yo_notifybar3";
                }else if (GB.GBWA1().endsWith(".WhatsApp4Plus")) {
                    notificationIConName = "yo_notifybar4";
                } else if (GB.GBWA1().endsWith(".WhatsApp5Plus")) {
                    notificationIConName = "yo_notifybar5";
                }else if(GB.GBWA1().equals("com."+"wh"+"atsapp")) {
                    notificationIConName = "yo_notifybar0";
                }
            }
            if (developer.contains("dev_south")) {
                notificationIConName = "yo_notifybar_12";
            }
            // Resources.getIdentifier returns 0 when no drawable with that name exists in the
            // package.
            return GB.getContext().getResources().getIdentifier(notificationIConName, "drawable", GB.getContext().getPackageName());
        }
        else{
            if (GoldInfo.developer.contains("dev_east")){
                String notificationIConName = "yo_notifybar_";
                // For dev_east, stored values up to 11 use the "ag_notifybar_" prefix and higher
                // values the "yo_notifybar_" prefix: 5 gives "ag_notifybar_5", 14 gives
                // "yo_notifybar_14". Other developers always use "yo_notifybar_".
                if (storedIcon <= 11){
                    notificationIConName = "ag_notifybar_";
                }
                return GB.getContext().getResources().getIdentifier(notificationIConName + storedIcon, "drawable", GB.getContext().getPackageName());
            }else {
                return GB.getContext().getResources().getIdentifier("yo_notifybar_"+storedIcon, "drawable", GB.getContext().getPackageName());
            }
        }
    }

    public static String [] notificationArray() {
        return GB.getContext().getResources().getStringArray(GB.getID("gb_niconss", "array", GB.getContext()));
    }

    public static int notificationArrayI(){
        // Same pattern as iconArrayI: exact "dev_east" selects the "ag_" array id, and everything
        // else gets the "gb_" one.
        if (developer.equals("dev_east")){
            return GB.getID("ag_niconsi", "array", GB.getContext());
        }
        return GB.getID("gb_niconsi", "array", GB.getContext());
    }

    public static String [] notificationArrayV() {
        return GB.getContext().getResources().getStringArray(GB.getID("gb_niconsv", "array", GB.getContext()));
    }
    
    /**
     * Returns one of a set of numeric code strings. dev_east returns at once on a suffix match; if
     * none matches, its code falls through to the dev_south/dev_north chain, fails both tests and
     * keeps the starting value. The dev_south test precedes dev_north as else-if, so a string
     * containing both tokens takes the dev_south branch.
     */
    public static String defaultIcon(){
        String iconPath = "76";
        if (GoldInfo.developer.contains("dev_east")){
            if (GB.GBWA1().endsWith(".agwhatsapp")) {
                return "82";
            }else if (GB.GBWA1().endsWith(".ag2whatsapp")) {
                return "83";
            }else if (GB.GBWA1().endsWith(".ag3whatsapp")) {
                return "84";
            }else if (GB.GBWA1().endsWith(".erwhatsapp")) {
                return "81";
            }
        }
        if(GoldInfo.developer.contains("dev_south")){
            if (GB.GBWA1().endsWith(".gbwhatsapp3")) {
                iconPath = "0";
            }else if(GB.GBWA1().endsWith(".whatsapp")){
                iconPath = "1";
            }else if(GB.GBWA1().endsWith(".yowhatsapp")){
                iconPath = "9";
            }else if(GB.GBWA1().endsWith(".fmwhatsapp")){
                iconPath = "15";
            }else if(GB.GBWA1().endsWith(".nowhatsapp2")){
                iconPath = "12";
            }else if (GB.GBWA1().endsWith(".nowhatsapp3")) {
                iconPath = "21";
            }else if(GB.GBWA1().endsWith(".nowhatsapp")){
                iconPath = "24";
            }
        }else if(GoldInfo.developer.contains("dev_north")){
            if (GB.GBWA1().endsWith(".gbwhatsapp")) {
                iconPath = "77";
            }else if (GB.GBWA1().endsWith(".WhatsApp3Plus")) {
                iconPath = "78";
            }else if (GB.GBWA1().endsWith(".WhatsApp4Plus")) {
                iconPath = "79";
            } else if (GB.GBWA1().endsWith(".WhatsApp5Plus")) {
                iconPath = "80";
            }else if(GB.GBWA1().equals("com."+"wh"+"atsapp")) {
                iconPath = "76";
            }
        }
        return iconPath;
    }

    public static Drawable settingsIcon(){
        // The "about_logo" drawable is loaded first as the result when no suffix matches. The
        // branches below test only GB.GBWA1() suffixes, never developer, and each one replaces it
        // with another drawable.
        Drawable settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("about_logo",GB.getContext()));

        if (GB.GBWA1().endsWith(".gbwhatsapp")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("about_logo",GB.getContext()));
        }else if (GB.GBWA1().endsWith(".WhatsApp3Plus")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("icon_78",GB.getContext()));
        }else if (GB.GBWA1().endsWith(".WhatsApp4Plus")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("icon_79",GB.getContext()));
        } else if (GB.GBWA1().endsWith(".WhatsApp5Plus")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("icon_80",GB.getContext()));
        } else if (GB.GBWA1().endsWith(".agwhatsapp")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("icon_82",GB.getContext()));
        } else if (GB.GBWA1().endsWith(".ag2whatsapp")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("icon_83",GB.getContext()));
        } else if (GB.GBWA1().endsWith(".ag3whatsapp")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("icon_84",GB.getContext()));
        } else if (GB.GBWA1().endsWith(".erwhatsapp")) {
            settingsWaIcon = GB.getContext().getResources().getDrawable(GB.getdrawable("icon_81",GB.getContext()));
        }
        return settingsWaIcon;
    }
}
