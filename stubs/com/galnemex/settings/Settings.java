// Stand-in for the messenger app's settings screen.
package com.galnemex.settings;

import android.app.Activity;
import android.os.Bundle;

import com.galnemex.R;

public class Settings extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
    }
}
