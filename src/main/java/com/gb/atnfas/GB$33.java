/*
 * Runnable that takes the part of a text before its last "@" and, when that part is longer than
 * five characters, posts a notification. The notification is titled with the contact name
 * GB.getContactName returns for that part and uses the "unblocked_you" string as its text. Tapping
 * it opens BlockListActivity in a new task. Any exception is caught and printed, so a failure
 * never escapes the thread running this.
 */
package com.gb.atnfas;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.gb.atnfas.blockList.BlockListActivity;
import com.gb.atnfas.scheduler.AddScheduleMessage;

import java.util.Random;

class GB$33 implements Runnable {
    final String val$text;

    GB$33(String text) {
        this.val$text = text;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x64668BE1;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void run() {
        try {
            if (this.val$text.contains("@")) {
                // lastIndexOf picks the final "@", so "123456@a@b" gives "123456@a"; a text
                // without "@" never reaches here.
                String number = this.val$text.substring(0, this.val$text.lastIndexOf("@"));
                // Five characters or fewer before the "@" means no notification is posted.
                if (number.length() > 5) {
                    String contactName = GB.getContactName(GB.getContext(), number);
                    Intent intent = new Intent(GB.getContext(), BlockListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Random random = new Random();
                    // nextInt(8999) yields 0 to 8998, so requestCode lies between 1000 and 9998.
                    // The same number is used as the notification id below, so two notifications
                    // only replace each other when their draws collide.
                    int requestCode = random.nextInt(8999) + 1000;
                    PendingIntent pendingIntent = PendingIntent.getActivity(GB.getContext(), requestCode, intent, AddScheduleMessage.flag());
                    Notification notification;
                    // From Android O on, a notification needs a channel, and setChannelId does not
                    // exist on older releases, so the builder chain is repeated without it there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notification = (new Notification.Builder(GB.getContext())).setContentTitle(contactName).setStyle(new Notification.BigTextStyle()).setContentText(GB.getString("unblocked_you")).setPriority(0).setContentIntent(pendingIntent).setChannelId("other_notifications@1").setSmallIcon(GB.getdrawable("ic_spam_block", GB.getContext())).setAutoCancel(true).build();
                    } else {
                        notification = (new Notification.Builder(GB.getContext())).setContentTitle(contactName).setStyle(new Notification.BigTextStyle()).setContentText(GB.getString("unblocked_you")).setPriority(0).setContentIntent(pendingIntent).setSmallIcon(GB.getdrawable("ic_spam_block", GB.getContext())).setAutoCancel(true).build();
                    }

                    // The request code from above is reused here, so each notification gets the
                    // same id as its PendingIntent.
                    GB.getNotifier().postNotification(notification, null, requestCode, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
