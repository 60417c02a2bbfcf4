// Stand-in for the messenger app's share screen: it receives the text or the media other apps send to it.
package com.galnemex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        List<String> shared = new ArrayList<>();
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            for (Uri stream : intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class))
                shared.add(stream.toString());
        } else {
            shared.add(intent.getStringExtra(Intent.EXTRA_TEXT));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shared));
        setContentView(list);
    }
}
