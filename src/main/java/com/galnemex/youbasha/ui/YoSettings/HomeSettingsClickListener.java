/*
 * Click handler that opens one of the home preference screens, chosen by the position fixed at
 * construction. The stored view and Home activity go to BasePreferenceActivity.createTagIntent,
 * and the Home activity starts the intent it returns.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.view.View;

public final class HomeSettingsClickListener implements View.OnClickListener {
    public final Home home;
    public final int position;
    public final View view;

    public HomeSettingsClickListener(Home home, View view, final int position) {
        this.position = position;
        this.home = home;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Positions 0, 1 and 2 open HomeHeader, HomeRows and HomeFAB; every other position,
        // negative ones included, opens HomeStatus.
        switch (position) {
            case 0:
                home.startActivity(BasePreferenceActivity.createTagIntent(view, home, HomeHeader.class));
                break;
            case 1:
                home.startActivity(BasePreferenceActivity.createTagIntent(view, home, HomeRows.class));
                break;
            case 2:
                home.startActivity(BasePreferenceActivity.createTagIntent(view, home, HomeFAB.class));
                break;
            default:
                home.startActivity(BasePreferenceActivity.createTagIntent(view, home, HomeStatus.class));

        }
    }

}
