// Stand-in for the messenger app's message as shown in a chat: its key and sender.
package X;

import com.whatsapp.jid.UserJid;

import wa.MessageKey;

public class MessageInfo {

    public final MessageKey key;
    private final UserJid senderJid;

    public MessageInfo(MessageKey key, UserJid senderJid) {
        this.key = key;
        this.senderJid = senderJid;
    }

    public UserJid getSenderJid() {
        return senderJid;
    }
}
