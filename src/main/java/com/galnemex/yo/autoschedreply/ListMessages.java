/*
 * Lists the scheduled alerts kept by SQLiteAdapter and keeps the periodic check running. onCreate
 * sets up the toolbar, starts a repeating alarm that fires Receiver about once a minute and
 * enables that receiver component. It then loads every alert into messages and binds a new
 * MessageListAdapter to the ListView. onResume reloads and rebinds, and resetAll removes every
 * stored alert before doing the same. db is created in onCreate, and loadMessages and resetAll
 * depend on it not being null.
 */
package com.galnemex.yo.autoschedreply;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.galnemex.core.ColorStore;
import com.galnemex.core.yo;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.ui.YoSettings.BaseSettingsActivity;

import java.util.ArrayList;

public class ListMessages extends Activity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Replaced on each load by the result of db.getAlerts().
     */
    ArrayList<object_alert> messages;
    SQLiteAdapter db;
    private ListView listView;

    /**
     * Same byte-wise XOR scheme, and only the mask's low byte matters.
     */
    private static int decodeInt(int encoded) {
        int mask = 0x992e025f;
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= mask;
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * Same four-position character scheme, with constants specific to this class.
     */
    private static String decodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0 -> decoded.append((char) (chars[i] ^ 0x377f8));
                case 1 -> decoded.append((char) (chars[i] ^ 0x582cac5a));
                case 2 -> decoded.append((char) (chars[i] ^ 0x5278568c));
                default -> decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    /**
     * Opens db around the deletion; loadMessages then opens and closes it itself before the list
     * is rebound, and the final close follows.
     */
    public static void resetAll(ListMessages activity) {

        activity.db.open();
        activity.db.removeAll();
        activity.loadMessages();
        activity.updateList();

        activity.db.close();
    }

    /**
     * Each call sets a new MessageListAdapter, so the ListView rebuilds all of its rows.
     */
    public void updateList() {
        (new MessageListAdapter(ListMessages.this)).notifyDataSetChanged();
        listView.setAdapter(new MessageListAdapter(ListMessages.this));
    }

    /**
     * Gives this activity the same configuration as yo.getCtx()'s resources, for example the
     * locale, before the base context is attached.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration conf = yo.getCtx().getResources().getConfiguration();
        newBase = newBase.createConfigurationContext(conf);
        Resources res = newBase.getResources();
        res.updateConfiguration(conf, res.getDisplayMetrics());
        super.attachBaseContext(newBase);
    }

    /**
     * If open or getAlerts throws, the exception is dropped, messages stays the empty list and the
     * close call is skipped.
     */
    public void loadMessages() {
        try {
            messages = new ArrayList();
            db.open();
            messages = db.getAlerts();
            db.close();
        } catch (Exception ignored) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(yo.getID(decodeString("").intern(),decodeString("").intern()));

        // The toolbar id is resolved through others.getID, while the other ids in this class use
        // yo.getID.
        Toolbar toolbar = findViewById(others.getID(decodeString("").intern(), decodeString("").intern()));
        BaseSettingsActivity.configToolbar(toolbar, this);
        toolbar.setTitle(yo.getString(decodeString("").intern()));
        toolbar.setTitleTextColor(ColorStore.getPrimaryTextColor());
        // ListClickListener tells the back handler (0) and the add handler (1) apart by the first
        // argument.
        toolbar.setNavigationOnClickListener(new ListClickListener(0, this));
        // Runs on every onCreate. An alarm set with a matching PendingIntent replaces the existing
        // one, so repeated calls do not stack alarms.
        scheduleAlarm();
        listView = findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));

        // FAB
        ImageView fab = findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
        fab.setOnClickListener(new ListClickListener(1, this));
        // The application context is passed, so the adapter gets no reference to this activity
        // through this argument.
        db = new SQLiteAdapter(getApplicationContext());
        // Opens and closes around the load and the bind; loadMessages also opens and closes db
        // itself.
        db.open();
        loadMessages();
        updateList();

        db.close();

    }

    /**
     * Adds one action that is always shown, with an icon looked up by name and clicks handled by
     * MenuItemClickListener with code 2. others.menuItemColor tints it, and returning true makes
     * the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem adding = menu.add(yo.getString(decodeString("").intern()));
        adding.setIcon(yo.getID(decodeString("").intern(), decodeString("").intern())).setOnMenuItemClickListener(new MenuItemClickListener(this,2)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        others.menuItemColor(adding);
        return true;
    }

    /**
     * Reloads from the database and rebinds on every return to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
        updateList();
    }


    /**
     * Sets an inexact repeating RTC_WAKEUP alarm that starts now and repeats every 60000 ms, which
     * is one minute, and the system may shift or batch the deliveries. Newer platform versions
     * require an explicit mutability flag on the PendingIntent, which is why FLAG_MUTABLE is set.
     * The request code matches Receiver.REQUEST_CODE, so Receiver's re-arm targets the same alarm.
     */
    public void scheduleAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(decodeString("").intern()); // Schedule invoke alarm
        Intent intent = new Intent(getApplicationContext(), Receiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Receiver.REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000, pendingIntent);

        // Enable the receiver component
        ComponentName receiver = new ComponentName(getApplicationContext(), Receiver.class);
        PackageManager pm = getApplicationContext().getPackageManager();

        // Enables the Receiver component, and DONT_KILL_APP keeps the app process running across
        // the state change.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

}
