// Stand-in for the messenger app's launcher activity.
package com.galnemex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnemex.core.yo;

public class Main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(yo.redirectIntentIfLocked(new Intent(this, HomeActivity.class)));
        finish();
    }
}
