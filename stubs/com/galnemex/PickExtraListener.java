// Stand-in for the messenger app's chat entry-bar listener that opens the contact picker.
package com.galnemex;

import android.content.Intent;
import android.view.View;

import com.galnemex.contact.picker.ContactPicker;

public class PickExtraListener implements View.OnClickListener {

    final Conversation conversation;

    public PickExtraListener(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        conversation.startActivity(new Intent(conversation, ContactPicker.class));
    }
}
