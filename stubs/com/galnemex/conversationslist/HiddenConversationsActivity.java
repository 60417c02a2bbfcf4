// Stand-in for the messenger app's hidden-chats screen.
package com.galnemex.conversationslist;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnemex.R;
import com.galnemex.core.yo;

public class HiddenConversationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
        yo.setHOp(true);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.host_content, new HideFrag()).commit();
        yo.HiActv(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        yo.Home_onActivityResult(requestCode, resultCode, data);
    }
}
