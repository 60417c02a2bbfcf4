// Stand-in for the messenger app's profile-photo viewer.
package com.galnemex.profile;

import android.app.Activity;
import android.os.Bundle;

import com.galnemex.R;

public class ViewProfilePhoto extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
    }
}
