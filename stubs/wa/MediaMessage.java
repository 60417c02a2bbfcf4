// Stand-in for the messenger app's message that carries a media file, maybe to be viewed once.
package wa;

import com.whatsapp.MediaData;
import com.whatsapp.jid.UserJid;

public class MediaMessage extends FMessage {

    private final MediaData mediaData;
    public boolean viewOnce;

    public MediaMessage(MessageKey key, long rowId, UserJid senderJid, String caption, MediaData mediaData) {
        super(key, rowId, senderJid, caption);
        this.mediaData = mediaData;
    }

    public MediaData getMediaData() {
        return mediaData;
    }
}
