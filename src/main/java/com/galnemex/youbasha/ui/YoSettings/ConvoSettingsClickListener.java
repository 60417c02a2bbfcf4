package com.galnemex.youbasha.ui.YoSettings;

import android.view.View;

public final class ConvoSettingsClickListener implements View.OnClickListener {
    public final Convo convo;
    public final int position;
    public final View view;

    public ConvoSettingsClickListener(Convo convo, View view, final int position) {
        this.position = position;
        this.convo = convo;
        this.view = view;
    }

    @Override
    public final void onClick(View e) {
        int i = position;
        View t = view;
        Convo c = convo;
        switch (i) {
            case 0:
                c.startActivity(BasePreferenceActivity.createTagIntent(t, c, ConvoActionBar.class));
                break;
            case 1:
                c.startActivity(BasePreferenceActivity.createTagIntent(t, c, ConvoBubbleTicks.class));
                break;
            case 2:
                c.startActivity(BasePreferenceActivity.createTagIntent(t, c, ConvoPicsInChat.class));
                break;
            case 3:
                c.startActivity(BasePreferenceActivity.createTagIntent(t, c, ConvoEntry.class));
                break;
            default:
                c.startActivity(BasePreferenceActivity.createTagIntent(t, c, ConvoMore.class));
        }
    }

}
