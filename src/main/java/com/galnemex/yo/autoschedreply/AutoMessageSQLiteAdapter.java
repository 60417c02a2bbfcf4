/*
 * Stores, edits, lists and toggles auto-reply rows through an AutoMessageSQLite helper. open must
 * run first, because db and dbHelper stay null until it does, and insertMessage, updateMessage,
 * delete, getAllMessages and setDisable all use db; close releases the helper. insertMessage and
 * updateMessage join the recipients and ignored lists into strings with a separator before storing
 * them. getAllMessages rebuilds each row as an object_automsg by column position.
 */
package com.galnemex.yo.autoschedreply;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import NotificationHelper.PathBuilder;

public class AutoMessageSQLiteAdapter {

    /**
     * Kept so that each call to open can build a new helper from it.
     */
    private final Context context;

    /**
     * Null until open; closing the helper also closes the database it handed out as db.
     */
    private AutoMessageSQLite dbHelper;

    private SQLiteDatabase db;

    public AutoMessageSQLiteAdapter(Context ctx){
        this.context = ctx;
    }

    public long insertMessage(String received, String reply, String reply_delay, String start_time, String end_time,
                              int patternMatching, String specific,String ignored, ArrayList<?> recipients, ArrayList<?> ignoredArr ) {
        ContentValues insertValues = new ContentValues();
        // Both sequences start from the same default string, which stays in place when its list is
        // null or empty.
        String separator = decryptString("").intern();
        String recipientsSequence = decryptString("").intern();
        String ignoredSequence = recipientsSequence;
        if (recipients != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // toArray copies the list first and each item is cast to String, so an item that is
            // not a String throws ClassCastException; recipientsSequence keeps only the value
            // returned by the last appendSeparated call on the shared builder.
            for (Object obj : recipients.toArray()) {
                recipientsSequence = PathBuilder.appendSeparated(stringBuilder, (String) obj, separator);
            }
        }
        if (ignoredArr != null) {
            StringBuilder stringBuilder2 = new StringBuilder();
            for (Object obj2 : ignoredArr.toArray()) {
                ignoredSequence = PathBuilder.appendSeparated(stringBuilder2, (String) obj2, separator);
            }
        }
        insertValues.put(decryptString("").intern(), received);
        insertValues.put(decryptString("").intern(), reply);
        insertValues.put(decryptString("").intern(), reply_delay);
        insertValues.put(decryptString("").intern(), start_time);
        insertValues.put(decryptString("").intern(), end_time);
        // ContentValues.put takes an Integer here, so the int pattern flag is boxed.
        insertValues.put(decryptString("").intern(), Integer.valueOf(patternMatching));
        insertValues.put(decryptString("").intern(), specific);
        insertValues.put(decryptString("").intern(), ignored);
        insertValues.put(decryptString("").intern(), recipientsSequence);
        insertValues.put(decryptString("").intern(), ignoredSequence);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
        return this.db.insert(decryptString("").intern(), null, insertValues);
    }

    public void close() {
        this.dbHelper.close();
    }

    public long delete(int row) {
        // The where clause is a stored prefix with row appended as text and no bound arguments;
        // delete returns the number of rows removed, so 0 means nothing matched.
        StringBuilder stringBuilder = new StringBuilder(decryptString("").intern());
        stringBuilder.append(row);
        return this.db.delete(decryptString("").intern(), stringBuilder.toString(), null);
    }

    /**
     * Mirrors insertMessage field for field, but also takes the id of the row to change.
     */
    public long updateMessage(String received, String reply, String reply_delay, String start_time, String end_time,
                              int patternMatching, String specific, String ignored, int id, ArrayList<?> recipients,
                              ArrayList<?> ignoredArr) {
        ContentValues updateValues = new ContentValues();
        String separator = decryptString("").intern();
        String recipientsSequence = decryptString("").intern();
        String ignoredSequence = recipientsSequence;
        if (recipients != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Object obj : recipients.toArray()) {
                recipientsSequence = PathBuilder.appendSeparated(stringBuilder, (String) obj, separator);
            }
        }
        if (ignoredArr != null) {
            StringBuilder stringBuilder2 = new StringBuilder();
            for (Object obj2 : ignoredArr.toArray()) {
                ignoredSequence = PathBuilder.appendSeparated(stringBuilder2, (String) obj2, separator);
            }
        }
        updateValues.put(decryptString("").intern(), received);
        updateValues.put(decryptString("").intern(), reply);
        updateValues.put(decryptString("").intern(), reply_delay);
        updateValues.put(decryptString("").intern(), start_time);
        updateValues.put(decryptString("").intern(), end_time);
        updateValues.put(decryptString("").intern(), Integer.valueOf(patternMatching));
        updateValues.put(decryptString("").intern(), specific);
        updateValues.put(decryptString("").intern(), ignored);
        updateValues.put(decryptString("").intern(), recipientsSequence);
        updateValues.put(decryptString("").intern(), ignoredSequence);
        // The where clause comes from PathBuilder.concat of a stored prefix and id; update returns
        // the count of changed rows, so 0 means no row matched.
        String whereClause = PathBuilder.concat(decryptString("").intern(), id);
        return this.db.update(decryptString("").intern(), updateValues, whereClause, null);
    }

    public ArrayList<object_automsg> getAllMessages() {
        // Null columns select every column in table order, which the index-based reads below rely
        // on.
        Cursor fetchAllCursor = db.query(decryptString("").intern(), null, null, null, null, null, null);
        ArrayList<object_automsg> arrayList = new ArrayList<>();
        // The loop runs getCount times and advances once per row, so an empty table yields an
        // empty list.
        fetchAllCursor.moveToFirst();
        for (int i = 0; i < fetchAllCursor.getCount(); i++) {
            // Columns are read by index 0 to 10; indexes 0 and 6 are read as ints and go first and
            // seventh into object_automsg.
            arrayList.add(new object_automsg(fetchAllCursor.getInt(0), fetchAllCursor.getString(1), fetchAllCursor.getString(2),
                    fetchAllCursor.getString(3), fetchAllCursor.getString(4), fetchAllCursor.getString(5),
                    fetchAllCursor.getInt(6), fetchAllCursor.getString(7), fetchAllCursor.getString(8), fetchAllCursor.getString(9),
                    fetchAllCursor.getString(10)));
            fetchAllCursor.moveToNext();
        }
        fetchAllCursor.close();
        return arrayList;
    }

    /**
     * Each call builds a new helper and writable database that replace any earlier ones, and
     * returns this so that, for example, new AutoMessageSQLiteAdapter(ctx).open() chains.
     */
    public AutoMessageSQLiteAdapter open() {
        this.dbHelper = new AutoMessageSQLite(this.context);
        this.db = this.dbHelper.getWritableDatabase();
        return this;
    }

    public void setDisable(int disable, int id) {
        ContentValues args = new ContentValues();
        args.put(decryptString("").intern(), Integer.valueOf(disable));
        // Unlike delete and updateMessage, the id goes in as a bound selection argument, so the
        // stored where clause must hold one placeholder for it.
        this.db.update(decryptString("").intern(), args, decryptString("").intern(), new String[]{Integer.toString(id)});
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        // XORs each char with one of four keys by i % 4; the char cast drops every bit above the
        // low 16 of each result.
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (charArray[i] ^ 0x51ed6));
                    break;
                case 1:
                    sb.append((char) (charArray[i] ^ 0x59eebbdd));
                    break;
                case 2:
                    sb.append((char) (charArray[i] ^ 0xe32abe43));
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
            iArr[i2] = iArr[i2] ^ 0xf5b88003;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }
}
