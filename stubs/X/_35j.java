// Stand-in for the messenger app's (obfuscated) status entry of a contact: A0B the contact, A00 all and A01 unseen updates.
package X;

import com.whatsapp.jid.UserJid;

public class _35j {

    public final UserJid A0B;
    public final int A00;
    public final int A01;

    public _35j(UserJid jid, int total, int unseen) {
        this.A0B = jid;
        this.A00 = total;
        this.A01 = unseen;
    }
}
