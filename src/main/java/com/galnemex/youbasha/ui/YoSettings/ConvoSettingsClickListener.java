/*
 * Opens one of the conversation preference screens when clicked, choosing the screen by the
 * position fixed at construction. The stored view and Convo activity go to
 * BasePreferenceActivity.createTagIntent, and the Convo activity starts the intent it returns.
 */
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
    public final void onClick(View v) {
        // Positions 0 to 3 open ConvoActionBar, ConvoBubbleTicks, ConvoPicsInChat and ConvoEntry
        // in that order; any other value, such as 4 or -1, falls to ConvoMore.
        switch (position) {
            case 0:
                convo.startActivity(BasePreferenceActivity.createTagIntent(view, convo, ConvoActionBar.class));
                break;
            case 1:
                convo.startActivity(BasePreferenceActivity.createTagIntent(view, convo, ConvoBubbleTicks.class));
                break;
            case 2:
                convo.startActivity(BasePreferenceActivity.createTagIntent(view, convo, ConvoPicsInChat.class));
                break;
            case 3:
                convo.startActivity(BasePreferenceActivity.createTagIntent(view, convo, ConvoEntry.class));
                break;
            default:
                convo.startActivity(BasePreferenceActivity.createTagIntent(view, convo, ConvoMore.class));
        }
    }

}
