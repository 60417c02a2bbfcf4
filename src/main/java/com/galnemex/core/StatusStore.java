package com.galnemex.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class StatusStore extends SQLiteOpenHelper {
    private static StatusStore instance;

    private StatusStore(Context context) {
        super(context, "statuses.db", null, 1);
    }

    public static synchronized StatusStore getInstance(Context context) {
        if (instance == null)
            instance = new StatusStore(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
