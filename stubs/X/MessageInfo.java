// Stand-in for the messenger app's message as shown in a chat: its key, sender and stored record.
package X;

import com.whatsapp.jid.UserJid;

import wa.MessageKey;

public class MessageInfo {

    public final MessageKey key;
    private final UserJid senderJid;
    private final MessageRecord record;

    public MessageInfo(MessageKey key, UserJid senderJid, MessageRecord record) {
        this.key = key;
        this.senderJid = senderJid;
        this.record = record;
    }

    public UserJid getSenderJid() {
        return senderJid;
    }

    public MessageRecord getRecord() {
        return record;
    }
}
