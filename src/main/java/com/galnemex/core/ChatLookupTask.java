/*
 * Looks up a value for one chat in a SQLite database off the main thread and, when one is found,
 * adds it with the chat's timestamp to the calling Conversation's own intent and starts that
 * intent. The constructor builds the chat key. doInBackground picks one of two query paths by
 * DbQueries.hasRows and records lastTimestamp as a side effect, which onPostExecute reads back on
 * the UI thread. A failure in a query step posts a MediaFolderRunnable to the activity, with a
 * different action number for each step.
 */
package com.galnemex.core;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class ChatLookupTask
    extends AsyncTask
{

  /**
   * Held weakly so a running lookup does not keep a closed Conversation alive; every use checks
   * get() for null first.
   */
  private final WeakReference contextRef;
  /**
   * Written in doInBackground and read in onPostExecute, where AsyncTask makes the background
   * write visible; stays 0 if no row sets it.
   */
  private long lastTimestamp;
  private String jid;

  ChatLookupTask(com.galnemex.Conversation conversation, String chatJid) {
    contextRef = new WeakReference(conversation);
    // The suffix appended depends on whether yo.isGroupJid(chatJid) is true.
    jid = chatJid.concat(yo.isGroupJid(chatJid) ? decodeString("").intern() : decodeString("").intern());
  }

  // Reverses the per-position character XOR applied to obfuscated strings.
  private static String decodeString(String obf) {
        StringBuilder sb = new StringBuilder();
        char[] chars = obf.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Index modulo 4 picks the transform. Casting the XOR result to char keeps only the
            // low 16 bits, so the mask 0x409b7 acts as 0x09b7, and every fourth character is
            // bit-inverted instead.
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ (int) 0x409b7)); break;
                case 1: sb.append((char) (chars[i] ^ (int) 0x5863b8a4)); break;
                case 2: sb.append((char) (chars[i] ^ (int) 0x52581876)); break;
                default: sb.append((char) ~chars[i]);
            }
        }
        return sb.toString();
    }

  // XORs each byte of the value with the low byte of a fixed mask.
  private static int decodeInt(int encodedValue) {
        int[] arr = new int[4];
        arr[3] = (encodedValue >> 0x18) & 0xff;
        arr[2] = (encodedValue >> 0x10) & 0xff;
        arr[1] = (encodedValue >> 0x8) & 0xff;
        arr[0] = encodedValue & 0xff;
        int xorVal = 0x7d2c6d49;
        // Only the low byte of xorVal survives the & 0xff below: with low byte 0x49, an input of
        // 0x00000049 becomes 0x49494900.
        for (int i = 0; i < arr.length; i++) arr[i] = arr[i] ^ xorVal;
        return (arr[0] & 0xff) | (arr[1] & 0xff) << 8 | (arr[2] & 0xff) << 0x10 | (arr[3] & 0xff) << 0x18;
    }

  public final Object doInBackground(Object[] params) {
      SQLiteDatabase db = yo.sql.getReadableDatabase();

      // When hasRows is true, two raw queries keyed by jid run; otherwise the DbQueries lookup
      // chain is used.
      boolean rowsExist = DbQueries.hasRows(db);

      Reference<com.galnemex.Conversation> ref = contextRef;
      String valueColumn = decodeString("").intern();
      String timestampColumn = decodeString("").intern();
      String firstValue = null;
      // Returned as is when a query finds nothing usable or fails.
      String result = decodeString("").intern();
      Cursor cursor;

      if (rowsExist) {

          try {
              String query = decodeString("").intern() + jid + decodeString("").intern();
              cursor = db.rawQuery(query, null);
              cursor.moveToFirst();
              // An empty first query returns at once, so the second query never runs.
              if (cursor.getCount() <= 0) {
                  cursor.close();
                  return result;
              }
              do {
                  // Walks every row but keeps only the first row's timestamp.
                  if (cursor.getPosition() == 0) {
                      lastTimestamp = cursor.getLong(cursor.getColumnIndex(timestampColumn));
                  }
              } while (cursor.moveToNext());
              cursor.close();
          } catch (Exception e) {
              // The failure codes are 1 here, 2 for the second query and 0 for the DbQueries path;
              // nothing is shown once the activity is gone.
              if (ref.get() != null) {
                  ref.get().runOnUiThread(new MediaFolderRunnable(1));
              }
          }
          try {

              // lastTimestamp is appended as text, so this query depends on the first; if that one
              // threw, the field keeps its earlier value (0 for a new task).
              String query = decodeString("").intern() + jid + decodeString("").intern() + lastTimestamp;
              cursor = db.rawQuery(query, null);
              cursor.moveToFirst();
              if (cursor.getCount() <= 0) {
                  cursor.close();
              } else {
                  String value;
                  // Each pass overwrites value, so the last row wins, and a null there leaves the
                  // default result.
                  do {
                      value = cursor.getString(cursor.getColumnIndex(valueColumn));
                  }
                  while (cursor.moveToNext());
                  cursor.close();
                  if (value != null)
                      result = value;
              }
          } catch (Exception e) {
              if (ref.get() != null) {
                  ref.get().runOnUiThread(new MediaFolderRunnable(2));
              }
          }

      } else try {
          // queryIntByName(db, jid) feeds queryIntById, whose result feeds queryRows; an exception
          // in any step lands in the catch below.
          cursor = DbQueries.queryRows(db, DbQueries.queryIntById(db, DbQueries.queryIntByName(db, jid)));
          if (cursor != null && cursor.getCount() > 0) {
              // Advances to the first row, reads it and stops.
              while (true) {
                  // The cursor starts before the first row, so the first pass moves it to position
                  // 0 and the next pass reads it; if moveToNext fails, the cursor is closed
                  // unread.
                  if (cursor.getPosition() == 0) {
                      lastTimestamp = cursor.getLong(cursor.getColumnIndex(timestampColumn));
                      firstValue = cursor.getString(cursor.getColumnIndex(valueColumn));
                  } else if (cursor.moveToNext()) {
                      continue;
                  }
                  cursor.close();
                  break;
              }
          } else if (cursor != null) {
              cursor.close();
          }
          // Also runs for a null or empty cursor, making result null, so onPostExecute does
          // nothing.
          result = firstValue;
      } catch (Exception e) {
          if (ref.get() != null) {
              ref.get().runOnUiThread(new MediaFolderRunnable(0));
          }
      }
      return result;
  }

  public final void onPostExecute(Object result) {
    // Only a non-null result that differs from the decoded string leads to a start.
    if ((result != null) && (!result.equals(decodeString("").intern()))) {
      com.galnemex.Conversation activity = (com.galnemex.Conversation) contextRef.get();
      if (activity != null) {
        // Reuses the activity's own launch intent, so the extras are added to it before it is
        // started again.
        Intent intent = activity.getIntent();
        // The same timestamp goes under two keys, followed by a false flag and the found value as
        // a string.
        intent.putExtra(decodeString("").intern(), lastTimestamp);
        intent.putExtra(decodeString("").intern(), lastTimestamp);
        intent.putExtra(decodeString("").intern(), false);
        intent.putExtra(decodeString("").intern(), result.toString());
        activity.startActivity(intent);
      }
    }
  }

  /**
   * Only defers to the base class; no setup comes before doInBackground.
   */
  public final void onPreExecute() {
    super.onPreExecute();
  }
}
