// Stand-in for the messenger app's group info screen (with the mod's per-member message counts).
package com.galnemex.group;

import android.app.Activity;
import android.os.Bundle;

import com.galnemex.R;

import java.util.Map;

public class GroupChatInfoActivity extends Activity {

    public Map<String, Integer> Counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
    }
}
