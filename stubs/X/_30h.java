// Stand-in for the messenger app's (obfuscated) message key; A00 is the chat the message belongs to.
package X;

import com.whatsapp.jid.Jid;

public class _30h {

    public final Jid A00;

    public _30h(Jid remoteJid) {
        this.A00 = remoteJid;
    }
}
