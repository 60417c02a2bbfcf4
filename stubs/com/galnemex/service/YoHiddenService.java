// Stand-in for the messenger app's service that the hidden-chats alert starts.
package com.galnemex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class YoHiddenService extends Service {

    public static void A00(Context context) {
        context.startService(new Intent(context, YoHiddenService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
