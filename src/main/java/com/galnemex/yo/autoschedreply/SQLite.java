/*
 * Opens and versions the app's SQLite database through SQLiteOpenHelper, with the database name
 * and every SQL statement produced at run time by decodeString. onCreate runs two statements when
 * the database does not yet exist. onUpgrade runs two other statements only when moving to version
 * 2, which is the version the constructor requests.
 */
package com.galnemex.yo.autoschedreply;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLite extends SQLiteOpenHelper {
    /**
     * Passed to the helper as the schema version; raising it makes the framework call onUpgrade
     * with the stored and new numbers on the next open.
     */
    private static final int DATABASE_VERSION = 2;

    public SQLite(Context context) {
        super(context, decodeString("").intern(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(decodeString("").intern());
        db.execSQL(decodeString("").intern());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades and equal versions leave the schema untouched. Any exception from the two
        // statements is discarded, so the helper still records version 2.
        if (newVersion > oldVersion) {
            try {
                if (newVersion == 2) {
                    db.execSQL(decodeString("").intern());
                    db.execSQL(decodeString("").intern());
                }
            } catch (Exception ignored) {
            }
        }
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String encoded) {
        final int k = 0x250a7;
        final int k1 = 0x569f6ef2;
        final int k2 = 0x43f36962;
        StringBuilder sb = new StringBuilder();
        char[] encodedchar = encoded.toCharArray();
        // Each character is transformed by its position modulo 4: positions 0, 1 and 2 are XORed
        // with k, k1 and k2, of which the char cast keeps only the low 16 bits, and position 3 is
        // bitwise complemented. The output is always as long as the input.
        for (int i = 0; i < encodedchar.length; i++)
            switch(i % 4) {
                case 0:
                    sb.append((char)(encodedchar[i] ^ k));
                    break;
                case 1:
                    sb.append((char)(encodedchar[i] ^ k1));
                    break;
                case 2:
                    sb.append((char)(encodedchar[i] ^ k2));
                    break;
                default:
                    sb.append((char)~encodedchar[i]);
            }
        return sb.toString();
    }

    // Decodes an obfuscated int by XOR-ing each of its bytes
    private static int decodeInt(int encoded) {
        final int key = 0x8b264391;
        byte[] encodedArr = new byte[4];
        encodedArr[3] = (byte) ((encoded >> 24) & 0xff);
        encodedArr[2] = (byte) ((encoded >> 16) & 0xff);
        encodedArr[1] = (byte) ((encoded >> 8) & 0xff);
        encodedArr[0] = (byte) (encoded & 0xff);

        for (int i = 0; i < encodedArr.length; i++)
            encodedArr[i] ^= (byte) key;

        return (encodedArr[0] & 0xff) | ((encodedArr[1] & 0xff) << 8) |
                ((encodedArr[2] & 0xff) << 16) | ((encodedArr[3] & 0xff) << 24);
    }
}
