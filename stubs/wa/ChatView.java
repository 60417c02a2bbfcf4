// Stand-in for the messenger app's view behind a chat's messages.
package wa;

import android.content.Context;
import android.widget.FrameLayout;

public class ChatView extends FrameLayout {

    public ChatView(Context context) {
        super(context);
    }
}
