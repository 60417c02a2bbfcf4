// Stand-in for the messenger app's status playback screen.
package com.galnemex.status.playback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnemex.R;
import com.galnemex.status.playback.fragment.StatusPlaybackContactFragment;

public class StatusPlaybackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host_content, new StatusPlaybackContactFragment()).commit();
    }
}
