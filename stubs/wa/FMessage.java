// Stand-in for the messenger app's message (the mod reaches the same message as X._373).
package wa;

import X._30h;
import X._373;

import com.whatsapp.jid.UserJid;

public class FMessage extends _373 {

    public final MessageKey key;
    public final long rowId;
    private final UserJid senderJid;

    public FMessage(MessageKey key, long rowId, UserJid senderJid, String text) {
        super(key == null ? null : new _30h(key.remoteJid), 0, senderJid);
        this.key = key;
        this.rowId = rowId;
        this.senderJid = senderJid;
        this.text = text;
    }

    public UserJid getSenderJid() {
        return senderJid;
    }

    public String getText() {
        return text;
    }
}
