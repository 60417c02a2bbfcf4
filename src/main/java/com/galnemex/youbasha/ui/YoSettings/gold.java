package com.galnemex.youbasha.ui.YoSettings;

import android.view.View;

public final class gold implements View.OnClickListener {
    public final AllSettings settings;
    public final int position;
    public final View view;

    public gold(AllSettings settings, View view, final int position) {
        this.position = position;
        this.settings = settings;
        this.view = view;
    }

    @Override
    public final void onClick(View e) {
        final int i = position;
        View t = view;
        AllSettings s = settings;
        switch (i) {
            case 0:
                s.startActivity(BasePreferenceActivity.createTagIntent(t, s, BackupRestore.class));
                break;
            case 1:
                s.startActivity(BasePreferenceActivity.createTagIntent(t, s, AG_Effect.class));
                break;
            case 2:
                s.startActivity(BasePreferenceActivity.createTagIntent(t, s, AG_media.class));
                break;
            case 3:
                s.startActivity(BasePreferenceActivity.createTagIntent(t, s, AG_Not.class));
                break;
            default:
                s.startActivity(BasePreferenceActivity.createTagIntent(t, s, Assem_Clear.class));
        }
    }

}
