// Stand-in for the messenger app's archived-chats screen.
package com.galnemex.conversationslist;

import android.app.Activity;
import android.os.Bundle;

import com.galnemex.R;

public class ArchivedConversationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
    }
}
