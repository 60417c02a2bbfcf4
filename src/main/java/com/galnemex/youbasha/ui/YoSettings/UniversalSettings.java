/*
 * Builds a general settings screen from preference resources whose names are resolved at runtime
 * through decodeString and yo.getID. Two list preferences show their current choice as summary,
 * and both are refreshed whenever any shared preference changes. A log preference shows the total
 * size of matching data-folder files in whole megabytes, and clearLogs wipes the logs and
 * recomputes that summary. onCreate must run before onSharedPreferenceChanged, because the change
 * handler reads the fields that onCreate sets.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.Toast;

import com.galnemex.core.yo;
import com.galnemex.youbasha.backuprestore.BackupFileFilter;

import java.io.File;

public class UniversalSettings extends BasePreferenceActivity {

    /**
     * Assigned in onCreate and read on every preference change, so they are null until onCreate
     * has run.
     */
    private ListPreference languagePref;
    private ListPreference listPref;

    private static String decodeString(String input) {
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c;
            switch (i % 4) {
                case 0:
                    //first char of every group of four
                    c = (char) (chars[i] ^ 0x58ca8);
                    result.append(c);
                    break;

                case 1:
                    //second char of every group of four
                    c = (char) (chars[i] ^ 0x5a181d86);
                    result.append(c);
                    break;

                case 2:
                    //third char of every group of four
                    c = (char) (chars[i] ^ 0xd3b0c27c);
                    result.append(c);
                    break;
                default:
                    //negation of char
                    result.append((char) ~chars[i]);
            }
        }
        return result.toString();
    }
    private static int decodeInt(int n) {

        int[] buffer = new int[4];
        buffer[3] = (n >> 24) & 0xFF;
        buffer[2] = (n >> 16) & 0xFF;
        buffer[1] = (n >> 8) & 0xFF;
        buffer[0] = n & 0xFF;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= 0x88282e4;
        }
        return ((buffer[0] & 0xFF) << 0) | ((buffer[1] & 0xFF) << 8) |
                ((buffer[2] & 0xFF) << 16) | ((buffer[3] & 0xFF) << 24);
    }

    /**
     * Calls the base class's onCreatePrivate instead of super.onCreate, which is why the
     * missing-super lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        final String resName = decodeString("");
        super.onCreatePrivate(savedInstanceState);

        // The custom layout is set before the preferences are added, so the preference list is
        // built inside it.
        setContentView(yo.getID(resName.intern(), decodeString("").intern()));
        addPreferencesFromResource(yo.getID(resName.intern(), decodeString("").intern()));
        
        // app language
        languagePref = (ListPreference) findPreference(decodeString("").intern());
        // At first this shows the display name of the current locale's language rather than the
        // list entry; after any preference change, onSharedPreferenceChanged replaces it with the
        // selected entry.
        languagePref.setSummary(yo.getCtx().getResources().getConfiguration().locale.getDisplayLanguage());
        listPref = (ListPreference) findPreference(decodeString("").intern());
        listPref.setSummary(listPref.getEntry());

        // clear logs
        final Preference logs = findPreference(decodeString("").intern());
        // The summary is the whole-megabyte count followed by a fixed suffix string.
        logs.setSummary(getDataFolderSizeMb() + decodeString("").intern());
        logs.setOnPreferenceClickListener(new PreferenceActivityClickListener(this, 1));

    }
    
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Both summaries are refreshed for any key, not only for their own preferences.
        super.onSharedPreferenceChanged(sharedPreferences, key);
        listPref.setSummary(listPref.getEntry());
        // set language
        languagePref.setSummary(languagePref.getEntry());
    }

    /**
     * Clears the logs through yo first, so the recomputed summary reflects only the files that
     * remain, then confirms with a short toast.
     */
    public static void clearLogs(final UniversalSettings context, final Preference pref) {
        yo.clearWALogs();
        pref.setSummary(getDataFolderSizeMb() + decodeString("").intern());
        Toast.makeText(context, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();

    }

    /**
     * Sums the lengths of files in a data-folder subfolder that BackupFileFilter(5) accepts. Any
     * exception, including a null result from listFiles when the folder is missing, is swallowed,
     * and whatever was summed so far is returned.
     */
    private static long getDataFolderSizeMb() {
        long sizeMb = 0;
        try {
            File[] backups = new File(yo.datafolder + decodeString("").intern()).listFiles(new BackupFileFilter(5));
            for (File f: backups) sizeMb += f.length();
            
        } catch (Exception e) {}

        // Integer division by 1,048,576 truncates, so 1,572,864 bytes reports 1 and anything under
        // 1 MB reports 0.
        return sizeMb / (1024 * 1024);
    }

}
