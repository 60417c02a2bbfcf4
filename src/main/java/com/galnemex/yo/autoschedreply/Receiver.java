/*
 * Sends scheduled messages once they are due. Every broadcast ends in checkAlerts, which reads all
 * alerts, builds today's date and time strings and dispatches each alert dated today whose time
 * matches exactly or has already passed. dispatchAlert posts an AlertPostRunnable to the main
 * thread. handleAlert deletes the alert first, then sends its text to each recipient and shows a
 * toast. For one specific intent action, onReceive first re-arms the one-minute repeating alarm.
 */
package com.galnemex.yo.autoschedreply;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galnemex.core.dep;
import com.galnemex.youbasha.task.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Receiver extends BroadcastReceiver {
    /**
     * Shared with ListMessages.scheduleAlarm so that both build the same PendingIntent and one
     * alarm replaces the other.
     */
    public static final int REQUEST_CODE = 12345;
    /**
     * Assigned in checkAlerts. handleAlert reuses it, so handleAlert must run after a checkAlerts
     * call has set it.
     */
    private SQLiteAdapter db;

    static String decodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0 -> decoded.append((char) (chars[i] ^ 0x415a6));
                case 1 -> decoded.append((char) (chars[i] ^ 0x58651661));
                case 2 -> decoded.append((char) (chars[i] ^ 0x77cab19a));
                default -> decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    private static int decodeInt(int encoded) {
        int mask = 0x26a087ab;
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= mask;
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * The alert is deleted before anything is sent, so the next minute's check will not find it
     * again, even if sending stops partway. Toast needs a Looper thread, which the main-thread
     * post from dispatchAlert provides. The toast text is chosen by utils.isArabic.
     */
    public static void handleAlert(Receiver receiver, object_alert alert, Context c) {

        receiver.db.open();

        receiver.db.delete(alert.get_id());
        receiver.db.close();

        // split treats its argument as a regular expression and drops trailing empty parts. Each
        // part is passed through dep.gen_b and handed to dep.sendAMsg together with the alert
        // text.
        ArrayList<String> numbers = new ArrayList<>(Arrays.asList(alert.getRecipients().split(decodeString("").intern())));
        for (int i = 0; i < numbers.size(); i++) {
            dep.sendAMsg(null, dep.gen_b(numbers.get(i)), alert.getText());

        }

        Toast.makeText(c, utils.isArabic() ? decodeString("").intern() : decodeString("").intern(), Toast.LENGTH_LONG).show();
    }

    /**
     * Posting defers the send until checkAlerts has returned and runs it on the main looper.
     */
    private void dispatchAlert(object_alert alert, Context c) {


        new Handler(Looper.getMainLooper()).post(
                new AlertPostRunnable(this, alert, c, 0)
        );

    }

    /**
     * Opens and closes db around a single read of all alerts before any of them is compared.
     */
    private void checkAlerts(Context c) {
        // Open db

        db = new SQLiteAdapter(c);
        db.open();

        ArrayList<object_alert> alerts = db.getAlerts();

        db.close();

        String date;
        String time;

        Calendar calendar = new GregorianCalendar();

        // Calendar.MONTH is zero-based, hence the +1. No zero padding is added, so March 5 gives
        // the year, "3" and "5" joined by the separator.
        date = String.valueOf(calendar.get(Calendar.YEAR)) + decodeString("").intern() + String.valueOf((calendar.get(Calendar.MONTH) + 1)) + decodeString("").intern() + String.valueOf(calendar.get(Calendar.DATE));

        // Hours run from 0 to 23 without padding, so 9:05 gives "9" and "5" joined by the
        // separator.
        time = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) + decodeString("").intern() + String.valueOf(calendar.get(Calendar.MINUTE));


        for (object_alert myalert : alerts) {

            // Simple solution
            if (myalert.getDate().equals(date)) {
                if (myalert.getTime().equals(time)) {
                    dispatchAlert(myalert, c);

                    // Skipping the second check means an exact match is dispatched only once in
                    // this pass.
                    continue;
                }
            }

            // Harder solution

            Date alertTime = new Date();
            Date currentTime = new Date();
            SimpleDateFormat simpleDateFormat = null;
            // Which of the two patterns is used depends on whether the stored time contains a
            // certain substring.
            if (myalert.getTime().contains(decodeString("").intern())) {
                simpleDateFormat = new SimpleDateFormat(decodeString("").intern(), Locale.ENGLISH);
            } else {
                simpleDateFormat = new SimpleDateFormat(decodeString("").intern(), Locale.ENGLISH);
            }
            // If parsing fails, both values stay the Date objects created just above.
            try {
                alertTime = simpleDateFormat.parse(myalert.getTime());
                // Formatting and then re-parsing the current time keeps only the fields in the
                // pattern, so it compares on the same terms as the stored time.
                currentTime = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));

            } catch (ParseException ignored) {

            }


            // Only alerts dated today are dispatched here; an alert whose date string differs from
            // today's is never sent by this check.
            if (myalert.getDate().equals(date)) {
                if (currentTime.after(alertTime)) {
                    dispatchAlert(myalert, c);

                }
            }

        }

    }

    /**
     * Both branches run checkAlerts. For the matched action the alarm is set again first, with the
     * same PendingIntent that ListMessages.scheduleAlarm builds, so it replaces that alarm rather
     * than adding a second one.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (decodeString("").intern().equals(intent.getAction())) {
            AlarmManager am = (AlarmManager) context.getSystemService(decodeString("").intern());
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000,
                    PendingIntent.getBroadcast(context, REQUEST_CODE, new Intent(context, Receiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            checkAlerts(context);
        } else {
            checkAlerts(context);
        }
    }
}
