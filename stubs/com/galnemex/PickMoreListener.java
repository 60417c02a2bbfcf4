// Stand-in for the messenger app's chat entry-bar listener that opens the camera.
package com.galnemex;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public class PickMoreListener implements View.OnClickListener {

    final Conversation conversation;

    public PickMoreListener(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        conversation.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }
}
