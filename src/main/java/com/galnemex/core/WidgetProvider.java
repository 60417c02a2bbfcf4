package com.galnemex.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.galnemex.R;

public final class WidgetProvider extends AppWidgetProvider {

    public static void updateYoWAWidget(Context c) {
        AppWidgetManager manager = AppWidgetManager.getInstance(c);
        int[] ids = manager.getAppWidgetIds(new ComponentName(c, WidgetProvider.class));
        if (ids.length > 0)
            new WidgetProvider().onUpdate(c, manager, ids);
    }

    @Override
    public void onUpdate(Context c, AppWidgetManager manager, int[] ids) {
        RemoteViews views = new RemoteViews(c.getPackageName(), R.layout.yo_widget);
        views.setInt(R.id.yo_widget_root, "setBackgroundColor", ColorStore.getPrimaryColor());
        views.setTextColor(R.id.yo_widget_title, ColorStore.getPrimaryTextColor());
        views.setOnClickPendingIntent(R.id.yo_widget_root, PendingIntent.getActivity(c, 0,
                c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
        manager.updateAppWidget(ids, views);
    }
}
