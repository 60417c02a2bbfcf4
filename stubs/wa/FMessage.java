// Stand-in for the messenger app's message.
package wa;

import com.whatsapp.jid.UserJid;

public class FMessage {

    public final MessageKey key;
    public final long rowId;
    private final UserJid senderJid;
    private final String text;

    public FMessage(MessageKey key, long rowId, UserJid senderJid, String text) {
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
