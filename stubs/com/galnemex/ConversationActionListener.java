// Stand-in for the messenger app's chat-screen listener that starts a call.
package com.galnemex;

import android.view.View;

public class ConversationActionListener implements View.OnClickListener {

    final Conversation conversation;

    public ConversationActionListener(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        conversation.makeCall(false);
    }
}
