// Stand-in for the messenger app's Application class.
package com.galnemex;

import android.app.Application;

import com.galnemex.core.yo;

import X.AppComponent;
import X.ComponentLocator;
import X.ContactManager;
import X.MessageStore;
import X.NotificationPoster;
import X.OutgoingQueue;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent component = new AppComponent();
        ContactManager contacts = new ContactManager();
        NotificationPoster poster = new NotificationPoster(this);
        OutgoingQueue queue = new OutgoingQueue();
        component.contactManagerProvider = () -> contacts;
        component.notificationPosterProvider = () -> poster;
        component.outgoingQueueProvider = () -> queue;
        ComponentLocator.components.put(AppComponent.class, component);
        yo.SetDB(new MessageStore(this));
        yo.yo(this);
    }
}
