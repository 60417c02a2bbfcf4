/*
 * Runs on its own thread and reads, in pages, every row that matches a query on the given to
 * value. For each row it queues one SendReadReceiptJob and then flags that row through
 * yo.chatStore.markSent. It counts the matching rows first and stops once the rows read reach that
 * count. The cursor is kept in a field so the finally block can close whichever page was open when
 * the loop broke or threw.
 */
package com.galnemex.core;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.galnemex.youbasha.task.utils;

final class ReadReceiptSender extends Thread {

    private final String to;
    private final SQLiteDatabase db;
    private Cursor c;

    public ReadReceiptSender(String to) {
        this.to = to;
        // The database is read once, at construction; run returns at once if it was null.
        db = yo.chatStore.getDatabase();
    }

    @Override
    public final void run() {
        int recordsToFetch = 1000;
        final String messageIdColumn = deobfuscate("").intern();
        final String participantsColumn = deobfuscate("").intern();
        final String idColumn = deobfuscate("").intern();
        if(db == null)
            return;
        try {
            final String[] columns = {idColumn, deobfuscate("").intern(), participantsColumn, messageIdColumn};
            String query = deobfuscate("").intern();
            // Counting first tells the loop when to stop; with no matching rows, nothing is
            // queried.
            long count = DatabaseUtils.queryNumEntries(db, deobfuscate("").intern(), query, new String[]{to});
            if (count < 1) {
                return;
            }
            int index = 0;
            while (true) {
                // index comes first in the limit argument and grows by recordsToFetch on each
                // pass.
                c = db.query(deobfuscate("").intern()
                        , columns
                        , query, new String[]{to}, null, null, null
                        , index + deobfuscate("").intern() + "");

                if (c == null)
                    break;
                while (c.moveToNext()) {
                    // The participants column is stored as one string, and
                    // utils.StringToStringArray splits it into the array the job takes.
                    String[] participants = utils.StringToStringArray(c.getString(c.getColumnIndexOrThrow(participantsColumn)));
                    String msgId = c.getString(c.getColumnIndexOrThrow(messageIdColumn));
                    // The job is queued before the row is flagged. If markSent throws, the job
                    // stays queued while the row stays unflagged.
                    dep.queueJob(new SendReadReceiptJob(dep.gen_b(to), dep.gen_b(msgId),
                            null, null, participants, System.currentTimeMillis(), 0, false));
                    yo.chatStore.markSent(c.getLong(c.getColumnIndexOrThrow(idColumn)));
                }
                // With a count of 2500, passes start at 0, 1000 and 2000. The third pass returns
                // 500 rows, 500 + 2000 reaches 2500, and the loop breaks with that cursor still
                // open.
                if (c.getCount() + index >= count)
                    break;
                // Each finished page is closed before the next query replaces c.
                c.close();
                index += recordsToFetch;
            }

        } catch (Exception e) {
            // ignored; the cursor is closed below
        } finally {
            // Closes the cursor left open by the break or by an exception, since both skip the
            // close inside the loop.
            if (c != null && !c.isClosed())
                c.close();
        }
    }

    // Reverses the per-character XOR applied to this class's string constants.
    private static String deobfuscate(String s) {
        // The index modulo 4 picks one of three XOR masks or bitwise NOT. The char cast keeps only
        // the low 16 bits of each mask.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x3506f));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x581e8e39));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x1df6fb65));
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
        // Only the key's low byte takes effect, because of the 0xff masks used on reassembly.
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x7b9c390b;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }
}
