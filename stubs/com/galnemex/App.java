// Stand-in for the messenger app's Application class.
package com.galnemex;

import android.app.Application;

import com.galnemex.core.yo;

import X.ActivityLauncher;
import X.AppComponent;
import X.CallStarter;
import X.ComponentLocator;
import X.ContactManager;
import X.NotificationPoster;
import X.OutgoingQueue;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent component = new AppComponent();
        ActivityLauncher launcher = new ActivityLauncher();
        CallStarter calls = new CallStarter();
        ContactManager contacts = new ContactManager();
        NotificationPoster poster = new NotificationPoster(this);
        OutgoingQueue queue = new OutgoingQueue();
        component.activityLauncher = () -> launcher;
        component.callStarter = () -> calls;
        component.contactManagerProvider = () -> contacts;
        component.notificationPosterProvider = () -> poster;
        component.outgoingQueueProvider = () -> queue;
        ComponentLocator.components.put(AppComponent.class, component);
        yo.yo(this);
    }
}
