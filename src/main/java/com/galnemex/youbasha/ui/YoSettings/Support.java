/*
 * Screen with one support link whose click goes to ActivityClickListener with action 3.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;

import com.galnemex.R;

public class Support extends BaseSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_support);
        findViewById(R.id.you_support_link).setOnClickListener(new ActivityClickListener(this, 3));
    }
}
