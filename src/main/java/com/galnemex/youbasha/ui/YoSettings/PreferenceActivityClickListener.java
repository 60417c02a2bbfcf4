/*
 * Preference click handler used by two settings screens, where the stored position picks which
 * static action runs on the stored activity.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.preference.Preference;

public final class PreferenceActivityClickListener implements Preference.OnPreferenceClickListener {
    public final BasePreferenceActivity activity;
    public final int position;

    public PreferenceActivityClickListener(BasePreferenceActivity activity, final int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Position 0 needs the activity to be a HideMedia and any other position needs a
        // UniversalSettings; a mismatch makes the cast throw ClassCastException.
        switch (position) {
            case 0:
                HideMedia.onPreferenceClicked((HideMedia) activity);
                break;
            default:
                UniversalSettings.clearLogs((UniversalSettings) activity, preference);
        }
        // Returning false reports the click as not handled, so the preference keeps its default
        // click handling.
        return false;
    }

}
