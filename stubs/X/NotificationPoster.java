// Stand-in for the messenger app's poster of notifications.
package X;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galnemex.R;
import com.galnemex.core.Conversation;
import com.galnemex.core.yo;

public class NotificationPoster {

    static final String MESSAGES_CHANNEL = "messages";

    private final Context context;

    public NotificationPoster(Context context) {
        this.context = context;
    }

    public void post(Notification notification, String tag, int id, boolean alert) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(tag, id, notification);
    }

    public void postMessage(_3dS chat, String title, CharSequence text) {
        if (yo.HNoNotif(chat))
            return;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel(MESSAGES_CHANNEL, context.getString(R.string.host_channel_messages),
                        yo.Pop_Heds_O(MESSAGES_CHANNEL, NotificationManager.IMPORTANCE_HIGH)));
        Intent open = yo.notifIn(Conversation.multiChats(
                ConversationIntents.create(context, ConversationIntents.conversationTarget(), chat.A00)));
        Notification.Builder builder = new Notification.Builder(context, MESSAGES_CHANNEL)
                .setSmallIcon(yo.getNIcon(android.R.drawable.stat_notify_chat))
                .setContentTitle(yo.HNotifTitle(chat, title))
                .setContentText(Conversation.pNotifi(chat, text))
                .setContentIntent(PendingIntent.getActivity(context, chat.A00.getRawString().hashCode(), open,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        yo.Pop_Heds(builder);
        post(builder.build(), chat.A00.getRawString(), 1, true);
    }
}
