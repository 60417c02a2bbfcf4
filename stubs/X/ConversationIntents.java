// Stand-in for the messenger app's builder of Intents that open a chat.
package X;

import android.content.Context;
import android.content.Intent;

import com.galnemex.Conversation;
import com.whatsapp.jid.Jid;

public final class ConversationIntents {

    public static Class<?> conversationTarget() {
        return Conversation.class;
    }

    public static Intent create(Context context, Class<?> target, Jid jid) {
        return new Intent(context, target).putExtra(Conversation.EXTRA_JID, jid == null ? null : jid.getRawString());
    }
}
