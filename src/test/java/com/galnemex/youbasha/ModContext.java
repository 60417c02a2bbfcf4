package com.galnemex.youbasha;

import android.app.Application;

import com.galnemex.core.shp;
import com.galnemex.core.yo;

import org.robolectric.RuntimeEnvironment;

/** Makes the test's Application the mod's context, with its package name and preference stores. */
public final class ModContext {
    private ModContext() {
    }

    public static Application set() {
        Application ctx = RuntimeEnvironment.getApplication();
        yo.appContext = ctx;
        app.initApp(ctx);
        shp.init(ctx);
        return ctx;
    }
}
