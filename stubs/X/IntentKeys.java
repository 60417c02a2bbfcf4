// Stand-in for the messenger app's helper that puts a message key into an Intent.
package X;

import android.content.Intent;

import wa.MessageKey;

public final class IntentKeys {

    public static final String KEY_ID = "key_id";
    public static final String KEY_REMOTE_JID = "key_remote_jid";
    public static final String KEY_FROM_ME = "key_from_me";

    public static void putMessageKey(Intent intent, MessageKey key) {
        intent.putExtra(KEY_ID, key.id);
        intent.putExtra(KEY_REMOTE_JID, key.remoteJid == null ? null : key.remoteJid.getRawString());
        intent.putExtra(KEY_FROM_ME, key.fromMe);
    }
}
