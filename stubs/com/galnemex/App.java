// Stand-in for the messenger app's Application class.
package com.galnemex;

import android.app.Application;

import com.galnemex.core.yo;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        yo.yo(this);
    }
}
