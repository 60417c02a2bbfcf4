// Stand-in for the messenger app's chat entry-bar listener that opens the chat's options menu.
package com.galnemex;

import android.view.View;

public class PickOptionListener implements View.OnClickListener {

    final Conversation conversation;

    public PickOptionListener(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        conversation.openOptionsMenu();
    }
}
