// Stand-in for the messenger app's stored message record; fromString reads a user's address.
package X;

import com.whatsapp.jid.UserJid;

public class MessageRecord {

    public static UserJid fromString(String rawJid) {
        return UserJid.getNullable(rawJid);
    }
}
