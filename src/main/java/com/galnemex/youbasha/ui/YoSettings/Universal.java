/*
 * Universal settings hub whose entry views share one click handler that opens the matching screen.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;
import android.view.View;

import com.galnemex.R;

public class Universal extends BaseSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_universal);
    }

    /**
     * Maps the clicked view's id to a screen class; any id not matched falls back to HideMedia.
     * The view is also passed to createTagIntent.
     */
    public void openEntry(View view) {
        Class<?> screen;
        int id = view.getId();
        if (id == R.id.you_universal_settings)
            screen = UniversalSettings.class;
        else if (id == R.id.you_universal_style)
            screen = UniversalStyle.class;
        else if (id == R.id.you_universal_colors)
            screen = UniversalColors.class;
        else if (id == R.id.you_universal_icon)
            screen = IconChoose.class;
        else
            screen = HideMedia.class;
        startActivity(BasePreferenceActivity.createTagIntent(view, this, screen));
    }
}
