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
    public final void onClick(View e) {
        int i = position;
        View t = view;
        Home h = home;
        switch (i) {
            case 0:
                h.startActivity(BasePreferenceActivity.createTagIntent(t, h, HomeHeader.class));
                break;
            case 1:
                h.startActivity(BasePreferenceActivity.createTagIntent(t, h, HomeRows.class));
                break;
            case 2:
                h.startActivity(BasePreferenceActivity.createTagIntent(t, h, HomeFAB.class));
                break;
            default:
                h.startActivity(BasePreferenceActivity.createTagIntent(t, h, HomeStatus.class));

        }
    }

}
