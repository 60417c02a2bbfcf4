/*
 * Wraps the database opened through SQLite with insert, update, delete and query methods for
 * scheduled messages, each holding recipients, repeat code and label, date, time and text. open
 * must be called first, because it creates the helper and the writable database that every other
 * method uses, and close releases them through the helper. Table, column and where-clause strings
 * all come from decodeString on each call. Recipient lists are flattened into one string before
 * storage, and getAlerts reads rows back into object_alert instances by fixed column positions.
 */
package com.galnemex.yo.autoschedreply;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class SQLiteAdapter {
    private final Context context;
    /**
     * Both stay null until open runs, so calling any data method or close before it throws
     * NullPointerException.
     */
    private SQLite helper;
    private SQLiteDatabase database;

    public SQLiteAdapter(Context context) {
        this.context = context;
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String encoded) {
        final int k = 0x5c6ae;
        final int k1 = 0x5a28769f;
        final int k2 = 0xa2beda3;
        StringBuilder sb = new StringBuilder();
        char[] encodedchar = encoded.toCharArray();
        // Uses the same four-position cycle as the other decodeString methods, with this class's
        // own keys.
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
        final int key = 0x7deb48e5;
        byte[] encodedArr = new byte[4];
        encodedArr[3] = (byte) ((encoded >> 24) & 0xff);
        encodedArr[2] = (byte) ((encoded >> 16) & 0xff);
        encodedArr[1] = (byte) ((encoded >> 8) & 0xff);
        encodedArr[0] = (byte) (encoded & 0xff);

        // The cast (byte) key keeps only the key's lowest byte, so all four bytes are XORed with
        // the same value and then put back in their original positions.
        for (int i = 0; i < encodedArr.length; i++)
            encodedArr[i] ^= (byte) key;

        return (encodedArr[0] & 0xff) | ((encodedArr[1] & 0xff) << 8) |
                ((encodedArr[2] & 0xff) << 16) | ((encodedArr[3] & 0xff) << 24);
    }

    public long insertSchedule(String recipients, String repeatCode, String repeatLabel,
                               String date, String time, String text) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(decodeString("").intern(), recipients);
        contentValues.put(decodeString("").intern(), repeatCode);
        contentValues.put(decodeString("").intern(), repeatLabel);
        contentValues.put(decodeString("").intern(), date);
        contentValues.put(decodeString("").intern(), time);
        contentValues.put(decodeString("").intern(), text);
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert reports.
        return database.insert(decodeString("").intern(), null, contentValues);
    }

    public long insertScheduleList(ArrayList recipients, String repeatCode, String repeatLabel,
                                   String date, String time, String text) {

        ContentValues contentValues = new ContentValues();

        StringBuilder input1 = new StringBuilder();
        // Iterate over the list values

        Object[] list = recipients.toArray() ;

        // Each element's string form is followed by the separator, so a list [a, b] gives a,
        // separator, b, separator, ending in a trailing separator. An empty list stores an empty
        // string.
        for (Object aList : list) {
            input1.append(aList);
            input1.append(decodeString("").intern());
        }

        contentValues.put(decodeString("").intern(), input1.toString());
        contentValues.put(decodeString("").intern(), repeatCode);
        contentValues.put(decodeString("").intern(), repeatLabel);
        contentValues.put(decodeString("").intern(), date);
        contentValues.put(decodeString("").intern(), time);
        contentValues.put(decodeString("").intern(), text);
        return database.insert(decodeString("").intern(), null, contentValues);
    }

    public void close() {
        helper.close();
    }

    public long delete(int l) {
        // The where clause is the decoded prefix joined directly to the numeric id, and the
        // deleted-row count is widened to long.
        return database.delete(decodeString("").intern(), decodeString("").intern()
                + l, null);
    }

    public int setTextById(String getText, int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodeString("").intern(), getText);

        // The where clause is built by NotificationHelper.PathBuilder.format from a decoded
        // pattern and the id. Only the single text column is changed.
        String idd = NotificationHelper.PathBuilder.format(decodeString("").intern(), id);

        // Returns the number of rows updated, which is 0 when no row matches the id.
        return database.update(decodeString("").intern(), contentValues, idd, null);
    }

    /**
     * Overwrites all six stored fields of the matching row; replaceById has the same body.
     */
    public int updateById(String recipients, String repeatCode, String repeatLabel, String date,
                          String time, String text, int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodeString("").intern(), recipients);
        contentValues.put(decodeString("").intern(), repeatCode);
        contentValues.put(decodeString("").intern(), repeatLabel);
        contentValues.put(decodeString("").intern(), date);
        contentValues.put(decodeString("").intern(), time);
        contentValues.put(decodeString("").intern(), text);

        String idd = NotificationHelper.PathBuilder.format(decodeString("").intern(), id);

        return database.update(decodeString("").intern(), contentValues, idd, null);
    }

    public int updateListById(ArrayList recipients, String repeatCode, String repeatLabel, String date,
                              String time, String text, int id) {

        ContentValues contentValues = new ContentValues();

        StringBuilder input1 = new StringBuilder();
        // Iterate over the list values
        Object[] list = recipients.toArray() ;

        for (Object aList : list) {
            input1.append(aList);
            input1.append(decodeString("").intern());
        }

        // Recipients are stored in the same joined form as in insertScheduleList, so rows written
        // by either method read back alike.
        contentValues.put(decodeString("").intern(), input1.toString());

        contentValues.put(decodeString("").intern(), repeatCode);
        contentValues.put(decodeString("").intern(), repeatLabel);
        contentValues.put(decodeString("").intern(), date);
        contentValues.put(decodeString("").intern(), time);
        contentValues.put(decodeString("").intern(), text);

        String idd = NotificationHelper.PathBuilder.format(decodeString("").intern(), id);

        return database.update(decodeString("").intern(), contentValues, idd, null);
    }

    public int replaceById(String recipients, String repeatCode, String repeatLabel, String date,
                           String time, String text, int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodeString("").intern(), recipients);
        contentValues.put(decodeString("").intern(), repeatCode);
        contentValues.put(decodeString("").intern(), repeatLabel);
        contentValues.put(decodeString("").intern(), date);
        contentValues.put(decodeString("").intern(), time);
        contentValues.put(decodeString("").intern(), text);

        String idd = NotificationHelper.PathBuilder.format(decodeString("").intern(), id);

        return database.update(decodeString("").intern(), contentValues, idd, null);
    }

    public ArrayList<object_alert> getAlerts() {

        // Passing null for the columns and selection returns every column of every row in the
        // table's own order, and the fixed indices below depend on that order.
        Cursor c = database.query(decodeString("").intern(), null, null, null, null, null, null);
        ArrayList<object_alert> result = new ArrayList<>();
        // Positions 0 to 6 are read as id, recipients, repeat code, repeat label, date, time and
        // text. Changing the table's column order would shift these fields.
        int idIndex = 0;
        int recipientsIndex = 1;
        int repeatCodeIndex = 2;
        int repeatLabelIndex = 3;
        int dateIndex = 4;
        int timeIndex = 5;

        // On an empty result getCount is 0, so the loop never reads from the cursor even though
        // moveToFirst fails.
        c.moveToFirst();
        for (int i = 0; i < c.getCount(); i++) {
            object_alert o = new object_alert(c.getInt(idIndex), c.getString(recipientsIndex),
                    c.getString(repeatCodeIndex), c.getString(repeatLabelIndex), c.getString(dateIndex),
                    c.getString(timeIndex), c.getString(6));

            c.moveToNext();
            // Adding to list
            result.add(o);
        }
        c.close();
        return result;
    }

    public SQLiteAdapter open() {
        helper = new SQLite(context);
        database = helper.getWritableDatabase();
        return this;
    }

    /**
     * Deletes only the rows whose stored date and time are later than the current moment; rows at
     * or before now are kept.
     */
    public void removeAll() {
        ArrayList<Integer> id = new ArrayList<>();

        Cursor c = database.query(decodeString("").intern(), null, null, null, null, null, null);
        c.moveToFirst();
        GregorianCalendar now = new GregorianCalendar();

        for (int i = 0; i < c.getCount(); i++) {
            String dateS = c.getString(4);
            String timeS = c.getString(5);
            // The date is split into year, month and day, and the time into hours and minutes. A
            // missing part or a non-numeric value throws before any row is deleted.
            String[] splitDate = dateS.split(decodeString("").intern());
            String[] splitTime = timeS.split(decodeString("").intern());
            int year = Integer.parseInt(splitDate[0].trim());
            int month = Integer.parseInt(splitDate[1].trim());
            int day = Integer.parseInt(splitDate[2].trim());
            int hours = Integer.parseInt(splitTime[0].trim());
            int minutes = Integer.parseInt(splitTime[1].trim());

            // month - 1 maps a one-based month to GregorianCalendar's zero-based month field, so a
            // stored 3 becomes 2. The seconds are set to 0.
            GregorianCalendar selected = new GregorianCalendar(year, month - 1, day, hours,
                    minutes);

            if (selected.after(now)) {
                //add to list alerts that need to be deleted
                id.add(c.getInt(0));
            }
            // Stops as soon as the cursor runs out of rows.
            if (!c.moveToNext())
                break;
        }
        // Ids are collected first and deleted only after the cursor is closed, so no row is
        // removed while the cursor is still reading.
        c.close();
        //deleting
        for (Integer aId : id)
            delete(aId);
    }
}
