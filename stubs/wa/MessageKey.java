// Stand-in for the messenger app's message key: the chat, the message id and whether the message was sent by us.
package wa;

import com.whatsapp.jid.Jid;

public class MessageKey {

    public final Jid remoteJid;
    public final String id;
    public final boolean fromMe;

    public MessageKey(Jid remoteJid, String id, boolean fromMe) {
        this.remoteJid = remoteJid;
        this.id = id;
        this.fromMe = fromMe;
    }

    @Override
    public String toString() {
        return "Key[id=" + id + ", remote=" + remoteJid + "]";
    }
}
