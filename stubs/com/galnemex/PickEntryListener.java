// Stand-in for the messenger app's chat entry-bar listener that opens the emoji input.
package com.galnemex;

import android.view.View;

public class PickEntryListener implements View.OnClickListener {

    final Conversation conversation;

    public PickEntryListener(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        conversation.showEmojiInput();
    }
}
