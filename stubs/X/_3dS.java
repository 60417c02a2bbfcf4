// Stand-in for the messenger app's (obfuscated) chat entry of a notification or list row; A00 is its chat.
package X;

import com.whatsapp.jid.Jid;

public class _3dS {

    public final Jid A00;

    public _3dS(Jid jid) {
        this.A00 = jid;
    }
}
