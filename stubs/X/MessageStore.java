// Stand-in for the messenger app's message database: the messages a test or a try puts in, and a SQLite
// table of them that it fills when first opened.
package X;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import wa.FMessage;

public class MessageStore extends SQLiteOpenHelper {

    public static final List<FMessage> messages = new ArrayList<>();

    public MessageStore(Context context) {
        super(context, null, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY, chat TEXT, msg_id TEXT, sender TEXT, text TEXT)");
        for (FMessage message : messages) {
            ContentValues row = new ContentValues();
            row.put("_id", message.rowId);
            row.put("chat", message.key.remoteJid.getRawString());
            row.put("msg_id", message.key.id);
            row.put("sender", message.getSenderJid() == null ? null : message.getSenderJid().getRawString());
            row.put("text", message.text);
            db.insert("messages", null, row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
