// Stand-in for the messenger app's gallery picker (media chooser).
package com.galnemex.gallerypicker;

import android.app.Activity;
import android.os.Bundle;

import com.galnemex.R;

public class GalleryPicker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_screen);
    }
}
