// Stand-in for the messenger app's message that carries a media file, maybe to be viewed once; its media type
// (1 image, 2 audio, 3 video, 9 other) follows the file's name.
package wa;

import com.whatsapp.MediaData;
import com.whatsapp.jid.UserJid;

import java.net.URLConnection;

public class MediaMessage extends FMessage {

    private final MediaData mediaData;
    public boolean viewOnce;

    public MediaMessage(MessageKey key, long rowId, UserJid senderJid, String caption, MediaData mediaData) {
        super(key, rowId, senderJid, caption);
        this.mediaData = mediaData;
        String type = String.valueOf(URLConnection.guessContentTypeFromName(mediaData.file.getName()));
        A1H = type.startsWith("image/") ? 1 : type.startsWith("audio/") ? 2 : type.startsWith("video/") ? 3 : 9;
    }

    public MediaData getMediaData() {
        return mediaData;
    }
}
