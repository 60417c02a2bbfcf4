/*
 * Backs up two preference XML files into one zip under yo.datafolder once a day. schedule
 * registers a repeating broadcast to this receiver, and onReceive writes the zip each time the
 * broadcast fires.
 */
package com.galnemex.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnemex.youbasha.task.ZipManager;
import com.galnemex.youbasha.task.utils;

public final class FMBackupReceiver extends BroadcastReceiver {

    public static void schedule(Context c) {
        AlarmManager alarms = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and the same explicit intent make the PendingIntent match across calls,
        // so scheduling again replaces the earlier alarm instead of adding a second one.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent backup = PendingIntent.getBroadcast(c, 0, new Intent(c, FMBackupReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC does not wake the device, and inexact repeating lets the system batch delivery; the
        // first backup comes one day after scheduling.
        alarms.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, backup);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ZipManager.zip(new String[]{utils.getShpXML().getPath(), utils.getShpPrivXML().getPath()},
                yo.datafolder + "prefs_backup.zip");
    }
}
