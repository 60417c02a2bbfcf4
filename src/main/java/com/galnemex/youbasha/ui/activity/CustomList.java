/*
 * Lists the JIDs currently blocked for calls, read from CallsPrivacy.getActiveList when the screen
 * is created and shown through CustomListAdapter.
 */
package com.galnemex.youbasha.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.galnemex.R;
import com.galnemex.youbasha.ui.YoSettings.BaseSettingsActivity;
import com.galnemex.youbasha.ui.views.CustomListAdapter;

public class CustomList extends BaseSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_custom_list);
        ListView list = findViewById(R.id.you_custom_list);
        // With an empty list, the you_custom_empty view is shown instead of the list.
        list.setEmptyView(findViewById(R.id.you_custom_empty));
        // The list is a snapshot taken in onCreate; changes saved later show only after the screen
        // is created again.
        list.setAdapter(new CustomListAdapter(this, CallsPrivacy.getActiveList()));
    }
}
