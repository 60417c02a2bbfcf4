// Stand-in for the messenger app's web image search screen.
package com.galnemex.profile;

import android.app.Activity;
import android.os.Bundle;

import com.galnemex.R;

public class WebImagePicker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
    }
}
