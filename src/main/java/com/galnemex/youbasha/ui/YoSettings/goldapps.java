/*
 * Click handler for the AllSettings screen that always opens the GoldenApps preference screen
 * through BasePreferenceActivity.createTagIntent, using the stored view.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.view.View;

public final class goldapps implements View.OnClickListener {
    public final AllSettings settings;
    public final int position;
    public final View view;

    public goldapps(AllSettings settings, View view, final int position) {
        this.position = position;
        this.settings = settings;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The switch has only a default branch, so the stored position never changes which screen
        // opens.
        switch (position) {
            default:
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, GoldenApps.class));
        }
    }

}
