/*
 * Holds process-wide setup. initApp copies the package name and data paths into yo's static
 * fields, builds one shared OkHttpClient that adds a User-Agent header to every request, and
 * records connectivity once. The client and the online flag are static, so initApp must run first;
 * before that, getOkHttpClient returns null and isInternetActive returns false.
 */
package com.galnemex.youbasha;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class app {
    private static OkHttpClient client;
    private static boolean online;

    private app() {
    }

    public static void initApp(Context c) {
        yo.mpack = c.getPackageName();
        yo.pname = yo.mpack;
        yo.APP_DATA = c.getApplicationInfo().dataDir;
        yo.datafolder = c.getFilesDir().getAbsolutePath() + File.separator;
        yo.emojifolder = yo.datafolder + "emoji";
        client = new OkHttpClient.Builder()
                .addInterceptor(new AddHeaderInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // isInternetActive only returns this snapshot. Call checkInternet again to refresh it, or
        // call checkInternetNow to query without caching.
        checkInternet();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static void checkInternet() {
        online = checkInternetNow();
    }

    public static boolean isInternetActive() {
        return online;
    }

    public static boolean checkInternetNow() {
        ConnectivityManager cm = (ConnectivityManager) yo.getCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both end as false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static class AddHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any User-Agent already on the request. With buildNo1 = 1 and
            // buildNo2 = 0 the value is the package name followed by /1.0; yo.mpack is read on
            // each request.
            Request request = chain.request().newBuilder()
                    .header("User-Agent", yo.mpack + "/" + utils.buildNo1 + "." + utils.buildNo2)
                    .build();
            return chain.proceed(request);
        }
    }
}
