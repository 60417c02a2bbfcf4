/*
 * Click handler for the AllSettings screen that opens one of five preference screens, chosen by
 * the position fixed at construction. The stored view and AllSettings activity go to
 * BasePreferenceActivity.createTagIntent, and the AllSettings activity starts the resulting
 * intent.
 */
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
    public final void onClick(View v) {
        // Positions 0 to 3 open BackupRestore, AG_Effect, AG_media and AG_Not; any other value,
        // such as 7 or -1, opens Assem_Clear.
        switch (position) {
            case 0:
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, BackupRestore.class));
                break;
            case 1:
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, AG_Effect.class));
                break;
            case 2:
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, AG_media.class));
                break;
            case 3:
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, AG_Not.class));
                break;
            default:
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, Assem_Clear.class));
        }
    }

}
