// Stand-in for the messenger app's view of one message row in a chat.
package wa;

import android.content.Context;
import android.widget.FrameLayout;

public class ConversationRow extends FrameLayout {

    private final FMessage message;

    public ConversationRow(Context context, FMessage message) {
        super(context);
        this.message = message;
    }

    public FMessage getFMessage() {
        return message;
    }
}
