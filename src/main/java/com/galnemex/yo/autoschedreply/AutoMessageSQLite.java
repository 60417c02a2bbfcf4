/*
 * Opens the app's SQLite database at version 5, under a name produced by decryptString. onCreate
 * builds the schema with one stored statement, and onUpgrade runs two more. SQLiteOpenHelper calls
 * onCreate when the database file is absent and onUpgrade when the stored version is lower than
 * DATABASE_VERSION.
 */
package com.galnemex.yo.autoschedreply;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AutoMessageSQLite extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases; onUpgrade runs
     * statements only when newVersion equals this value.
     */
    private static final int DATABASE_VERSION = 5; //database version

    public AutoMessageSQLite(Context ctx){
        super(ctx, decryptString("").intern(), null, DATABASE_VERSION);
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        // XORs each char with the key chosen by i % 4; index 5, for example, uses the second key.
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (charArray[i] ^ 0x36292));
                    break;
                case 1:
                    sb.append((char) (charArray[i] ^ 0x582a0525));
                    break;
                case 2:
                    sb.append((char) (charArray[i] ^ 0x4f2d928c));
                    break;
                default:
                    sb.append((char) (charArray[i] ^ -1));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int i) {
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] = iArr[i2] ^ 0x8d0df658;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(decryptString("").intern());
    }

    /**
     * Upgrade data base if there is new version
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // Only an upgrade landing exactly on DATABASE_VERSION runs the statements; any other
            // newVersion leaves the schema as it was.
            switch (newVersion) {
                case DATABASE_VERSION: {
                    // A failure in either statement is caught, so onUpgrade returns normally; if
                    // the first statement fails, the second is skipped.
                    try {
                        db.execSQL(decryptString("").intern());
                        db.execSQL(decryptString("").intern());
                    } catch (Exception e) {}
                }
            }
        }
    }
}
