// Stand-in for the messenger app's key of a message in a chat with someone else.
package X;

import com.whatsapp.jid.Jid;

import wa.MessageKey;

public class RemoteMessageKey extends MessageKey {

    public RemoteMessageKey(Jid remoteJid, String id, boolean fromMe) {
        super(remoteJid, id, fromMe);
    }
}
