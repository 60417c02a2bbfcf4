// Stand-in for the messenger app's (obfuscated) address of a chat, a user or a group.
package X;

import com.whatsapp.jid.Jid;

public class _1af extends Jid {

    public _1af(String rawString) {
        super(rawString);
    }
}
