// Stand-in for the messenger app's contact: its address and the name shown for it ("" when unknown).
package X;

import android.graphics.Bitmap;

import com.whatsapp.jid.Jid;

public class Contact {

    public final Jid jid;
    public String displayName = "";
    public boolean muted;
    public Bitmap photo;

    public Contact(Jid jid) {
        this.jid = jid;
    }
}
