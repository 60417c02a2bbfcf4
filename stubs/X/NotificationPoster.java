// Stand-in for the messenger app's poster of notifications.
package X;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationPoster {

    private final Context context;

    public NotificationPoster(Context context) {
        this.context = context;
    }

    public void post(Notification notification, String tag, int id, boolean alert) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(tag, id, notification);
    }
}
