package com.galnemex.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dbutil.Selections;

final class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper instance;

    private static SQLiteDatabase db;

    private int openCount = 0;

    public DatabaseHelper(final Context context) {
		// The null factory gives the default cursor. The schema version is 5, so a device holding
		// an older version has onUpgrade run on first open.
		super(context, deobfuscate("").intern(), null, 5);
	}

    /**
     * Synchronized so that two threads cannot both see instance as null and build two helpers.
     * Only the first call's Context is kept; later calls ignore their argument.
     */
    public static synchronized DatabaseHelper getInstance(final Context context) {
        if (instance == null) {
            // Opening here goes through the overridden getWritableDatabase, so openCount is
            // already 1 after the first call.
            db = (instance = new DatabaseHelper(context)).getWritableDatabase();
        }
        return instance;
    }

    static SQLiteDatabase getDatabase() {
        return db;
    }

    /**
     * Returns the value of the column named by idColumn in the first row that matches the three
     * selection arguments, with the literal "1" in the middle, or -1 if the cursor is null or
     * empty. The cursor is closed on both paths that receive one.
     */
    static long findId(String from, String to) {
        final String selection = deobfuscate("").intern();
        final String[] selectionArgs = {from, String.valueOf(1), to};
        final String[] columns = new String[4];
        final String secondColumn = deobfuscate("").intern();
        final String idColumn = columns[0] = deobfuscate("").intern();
        columns[1] = secondColumn;
        columns[2] = deobfuscate("").intern();
        columns[3] = deobfuscate("").intern();
        // Four columns are requested but only idColumn is read. The last argument is the row
        // limit.
        Cursor c = db.query(deobfuscate("").intern(), columns, selection, selectionArgs, null, null, null, deobfuscate("").intern());
        if (c != null) {
            if (c.moveToFirst()) {
                final long id = c.getLong(c.getColumnIndexOrThrow(idColumn));
                c.close();
                return id;
            } else {
                c.close();
                return -1;
            }
        } else
            return -1;
    }

    /**
     * Removes rows whose id column equals id. Selections.whereEquals puts the value into the
     * clause itself, so no selection arguments are passed.
     */
    static void deleteById(long id) {
        final String whereClause = Selections.whereEquals(deobfuscate("").intern(), id);
        db.delete(deobfuscate("").intern(), whereClause, null);
    }

    /**
     * Uses the same lookup pattern as findId, but with two arguments. A row counts as existing
     * when its first match yields an id other than -1, so a stored id of -1 would read as absent.
     */
    static boolean exists(String from, String to) {
        final String selection = deobfuscate("").intern();
        final String[] selectionArgs = {from, to};
        final String[] columns = new String[3];
        final String idColumn = columns[0] = deobfuscate("").intern();
        columns[1] = deobfuscate("").intern();
        columns[2] = deobfuscate("").intern();
        Cursor c = db.query(deobfuscate("").intern(), columns, selection, selectionArgs, null, null, null, deobfuscate("").intern());
        long result = -1;
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getLong(c.getColumnIndexOrThrow(idColumn));
            }
            c.close();
        }
        return result != -1;
    }

    /**
     * Sets one column to 1 on the row with this id. A row that already holds 1 is rewritten with
     * the same value.
     */
    static void markSent(long id) {
        ContentValues sendLaterValue = new ContentValues();
        sendLaterValue.put(deobfuscate("").intern(), 1);
        final String whereClause = Selections.whereEquals(deobfuscate("").intern(), id);
        db.update(deobfuscate("").intern(), sendLaterValue,
                whereClause, null);
    }

    @Override
    public final synchronized void close() {
        // Pre-decrement: after two opens, the first close leaves 1, and only the second reaches 0
        // and closes the connection.
        if (--openCount == 0 && DatabaseHelper.instance != null) {
            super.close();
        }
    }

    @Override
    public final synchronized SQLiteDatabase getReadableDatabase() {
        openCount++;
        return super.getReadableDatabase();
    }

    @Override
    public final synchronized SQLiteDatabase getWritableDatabase() {
        openCount++;
        return super.getWritableDatabase();
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // Runs once, when the database file is first created.
        final String createSql = deobfuscate("").intern();
        db.execSQL(createSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both statements run, in this order, on every upgrade, whatever oldVersion and newVersion
        // are.
        final String firstSql = deobfuscate("").intern();
        db.execSQL(firstSql);
        final String secondSql = deobfuscate("").intern();
        db.execSQL(secondSql);
    }

    /**
     * Locks on this helper but writes through the static db, so getInstance must have run first.
     */
    final synchronized void insertRow(String key, String participants, String recipients) {
        ContentValues values = new ContentValues();
        values.put(deobfuscate("").intern(), key);
        values.put(deobfuscate("").intern(), participants);
        values.put(deobfuscate("").intern(), recipients);
        db.insert(deobfuscate("").intern(), null, values);
    }

    // Reverses the per-character XOR applied to this class's string constants.
    private static String deobfuscate(String s) {
        // The index modulo 4 picks the transform: three XOR masks and then bitwise NOT, repeating.
        // The cast to char keeps only the low 16 bits, so the upper bits of each mask have no
        // effect.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x345ba));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x581d3be2));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x1d831fa4));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // XORs each byte of the value with a fixed key.
    private static int scrambleInt(int value) {
        // Only the low byte of the key matters, because each byte is masked with 0xff when the int
        // is reassembled. Applying the function twice gives back the input.
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xdbab17aa;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }
}
