// Stand-in for the messenger app's chat entry-bar listener that opens the gallery picker.
package com.galnemex;

import android.content.Intent;
import android.view.View;

import com.galnemex.gallerypicker.GalleryPicker;

public class PickActionListener implements View.OnClickListener {

    final Conversation conversation;

    public PickActionListener(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        conversation.startActivity(new Intent(conversation, GalleryPicker.class));
    }
}
