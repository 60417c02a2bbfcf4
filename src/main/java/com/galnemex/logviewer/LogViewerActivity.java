/*
 * Shows a log file as a list and lets the user filter it from the options menu. onCreate finds the
 * file, first under the app's files directory and otherwise on external storage. It puts the
 * file's name and human-readable size in the title and starts a LogLoadTask on the file only if
 * the file exists. Each menu choice clears both entry lists, stores the toggled filter flag and
 * starts a fresh LogLoadTask. The click listeners later read visibleEntries by list position.
 */
package com.galnemex.logviewer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galnemex.R;
import com.galnemex.core.freqids;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LogViewerActivity extends Activity {
    /**
     * Set once in onCreate; every reload reads this same file again.
     */
    File logFile;
    /**
     * Replaced with a new empty list before each reload, so each load starts with no entries.
     */
    ArrayList<String> allEntries;
    /**
     * Both item listeners index this list by row position, so its order must match the rows shown.
     */
    ArrayList<String> visibleEntries;
    StringBuilder logText;
    ListView logList;
    ArrayAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Holds the most recently started load; it is reassigned on every reload.
     */
    LogLoadTask loadTask = null;
    /**
     * Filter flags for the load. hideLastSeen is set to true in onCreate, and the other flags
     * start false.
     */
    boolean hideLastSeen;
    boolean hideOnline;
    boolean lastTwoHoursOnly;
    boolean showAllEvents;
    boolean showContactNames;

    // Decoding helpers for the obfuscated constants

    private static int decodeInt(final int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 0xFF);
        array[2] = (n >> 16 & 0xFF);
        array[1] = (n >> 8 & 0xFF);
        array[0] = (n & 0xFF);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 0x714E028E;
        }
        return (array[0] & 0xFF) | (array[1] & 0xFF) << 8 | (array[2] & 0xFF) << 16
                | (array[3] & 0xFF) << 24;
    }

    private static String decodeString(final String s) {
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (charArray[i] ^ 0x35fef));
                    break;
                }
                case 1: {
                    sb.append((char) (charArray[i] ^ 0x5829eb21));
                    break;
                }
                case 2: {
                    sb.append((char) (charArray[i] ^ 0x4f2abe87));
                    break;
                }
                default: {
                    sb.append((char) (~charArray[i]));
                    break;
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(freqids.readlog());
        // The icon is replaced with a transparent drawable only on API 14 and up, and only when
        // the activity actually has an action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && getActionBar() != null) {
            getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        logList = findViewById(freqids.loglist());
        allEntries = new ArrayList();
        visibleEntries = new ArrayList();
        hideLastSeen = true;
        String filename = decodeString("").intern();
        String dir = getFilesDir().getAbsolutePath();
        // The internal location is tried first. If no file is there, the path falls back to a
        // fixed name under external storage, which may also be missing.
        logFile = new File(dir + decodeString("").intern(), filename);
        if (!logFile.exists()) {
            logFile = new File(Environment.getExternalStorageDirectory(), decodeString("").intern());
        }
        SimpleDateFormat sdf = new SimpleDateFormat(decodeString("").intern());
        sdf.format(new Date(logFile.lastModified()));
        long size = logFile.length();
        String title = logFile.getName() + decodeString("").intern();
        String sizeStr;
        // Sizes under 1024 bytes are shown as a plain byte count with a decoded suffix.
        if (size < 1024) {
            sizeStr = size + decodeString("").intern();
        } else {
            // exp is the largest power of 1024 not above size. For 5,000,000 bytes,
            // log(5e6)/log(1024) is about 2.22, so exp is 2, the value is about 4.77 and the unit
            // is the character at index 1 of the decoded unit list.
            int exp = (int) (Math.log(size) / Math.log(1024));
            String unit = String.valueOf(decodeString("").intern().charAt(exp - 1));
            sizeStr = String.format(decodeString("").intern(), size / Math.pow(1024, exp), unit);
        }
        setTitle(title + sizeStr);
        // File.length() gives 0 for a missing file, so the title still shows the name and a zero
        // size, but no load starts.
        if (logFile.exists()) {
            loadTask = new LogLoadTask(this);
            loadTask.execute(new File[]{logFile});
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // These item ids must match the cases in onOptionsItemSelected. Each checkable item takes
        // its initial checked state from the current flag.
        menu.add(0, 2131690627, 0, R.string.log_reload);
        menu.add(0, 2131690712, 0, R.string.log_hide_last_seen).setCheckable(true).setChecked(hideLastSeen);
        menu.add(0, 2131690713, 0, R.string.log_hide_online).setCheckable(true).setChecked(hideOnline);
        menu.add(0, 2131690714, 0, R.string.log_last_two_hours).setCheckable(true).setChecked(lastTwoHoursOnly);
        menu.add(0, 2131690715, 0, R.string.log_all_events).setCheckable(true).setChecked(showAllEvents);
        menu.add(0, 2131690716, 0, R.string.log_contact_names).setCheckable(true).setChecked(showContactNames);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Both lists are cleared for every selected item, including items that fall through to the
        // superclass.
        allEntries = new ArrayList();
        visibleEntries = new ArrayList();
        // Checkable option items are not toggled automatically, so the state is flipped here
        // before it is read as the new flag value.
        if (item.isChecked()) item.setChecked(false);
        else item.setChecked(true);
        switch (item.getItemId()) {
            // Reload reads the file again with the current flags unchanged.
            case 2131690627:
                loadTask = new LogLoadTask(this);
                loadTask.execute(new File[]{logFile});
                return true;
            // Each filter case stores the new check state and reloads the whole file, so the
            // filter applies to every entry.
            case 2131690712:
                hideLastSeen = item.isChecked();
                decodeString("").intern();
                Boolean.valueOf(hideLastSeen);
                loadTask = new LogLoadTask(this);
                loadTask.execute(new File[]{logFile});
                return true;
            case 2131690713:
                hideOnline = item.isChecked();
                decodeString("").intern();
                Boolean.valueOf(hideOnline);
                loadTask = new LogLoadTask(this);
                loadTask.execute(new File[]{logFile});
                return true;
            case 2131690714:
                lastTwoHoursOnly = item.isChecked();
                decodeString("").intern();
                Boolean.valueOf(lastTwoHoursOnly);
                loadTask = new LogLoadTask(this);
                loadTask.execute(new File[]{logFile});
                return true;
            case 2131690715:
                showAllEvents = item.isChecked();
                decodeString("").intern();
                Boolean.valueOf(showAllEvents);
                loadTask = new LogLoadTask(this);
                loadTask.execute(new File[]{logFile});
                return true;
            case 2131690716:
                showContactNames = item.isChecked();
                decodeString("").intern();
                Boolean.valueOf(showContactNames);
                loadTask = new LogLoadTask(this);
                loadTask.execute(new File[]{logFile});
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
