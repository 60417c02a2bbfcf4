// Stand-in for the messenger app's helper that turns a chat address into a contact's address.
package X;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

public final class JidConverter {

    public static UserJid toContactJid(Jid jid) {
        if (jid instanceof UserJid)
            return (UserJid) jid;
        return jid == null ? null : UserJid.getNullable(jid.getRawString());
    }
}
