// Stand-in for the messenger app's (obfuscated) message: A1I its key, A1H its media type, A0u() its sender, text its text.
package X;

import com.whatsapp.jid.Jid;

public class _373 {

    public _30h A1I;
    public int A1H;
    public String text;
    private final Jid sender;

    public _373(_30h key, int mediaType, Jid sender) {
        this.A1I = key;
        this.A1H = mediaType;
        this.sender = sender;
    }

    public Jid A0u() {
        return sender;
    }
}
