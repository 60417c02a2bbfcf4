/*
 * A title-less activity whose layout is found by name through GB.getID. One button simply closes
 * it. The other opens the system notification settings for this app and then closes it. When
 * started with a "disable" extra, setViews swaps three text views to the enable_headsup_notify
 * strings, and in every case the copy view is hidden.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class HeadsUP extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(GB.getID("heads_up_dialog", "layout", this));
        setViews();
        // Stores this activity in the static GB.mContext, replacing any earlier value.
        GB.mContext = this;
        findViewById(android.R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(android.R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_APP_NOTIFICATION_SETTINGS needs EXTRA_APP_PACKAGE to know which app's
                // page to open, and the action exists from API 26.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                finish();
            }
        });

    }

    public void setViews() {
        Intent intent = getIntent();
        // Only the presence of the extra matters, never its value.
        if (intent.hasExtra("disable")) {
            TextView text1 = findViewById(android.R.id.text1);
            TextView text2 = findViewById(android.R.id.text2);
            TextView enable = findViewById(android.R.id.paste);
            // The result of GB.getstring is passed to getString as a resource id.
            text1.setText(getString(GB.getstring("enable_headsup_notify_text", this)));
            text2.setText(getString(GB.getstring("enable_headsup_notify_text2", this)));
            enable.setText(getString(GB.getstring("enable_headsup_notify_text3", this)));
        }
        findViewById(android.R.id.copy).setVisibility(View.GONE);
    }

    private static final int REQUEST_CODE = 124;
    private static final int REQUEST_CODE2 = 123;

}
