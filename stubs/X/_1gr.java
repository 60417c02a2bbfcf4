// Stand-in for the messenger app's (obfuscated) media message (wa.MediaMessage); A02 gives its file.
package X;

import com.whatsapp.MediaData;
import com.whatsapp.jid.UserJid;

import java.io.File;

import wa.MediaMessage;
import wa.MessageKey;

public class _1gr extends MediaMessage {

    public _1gr(File file) {
        this(null, 0, null, null, new MediaData(file));
    }

    public _1gr(MessageKey key, long rowId, UserJid senderJid, String caption, MediaData mediaData) {
        super(key, rowId, senderJid, caption, mediaData);
    }

    public static File A02(_1gr message) {
        return message.getMediaData().file;
    }
}
