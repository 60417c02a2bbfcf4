package com.galnemex.core;

import android.content.Context;
import android.widget.Toast;

public final class SwitchPrefs {

    public static void toggle(String key, Context context, int duration) {
        Toast.makeText(context, yo.getString(key), duration).show();
    }
}
