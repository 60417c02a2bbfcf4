/*
 * Preference click handler for the SecPrivacy screen. Based on the position fixed at construction,
 * it either starts the CallsPrivacy or CustomList activity or calls one of the static SecPrivacy
 * handlers with the stored activity.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.Intent;
import android.preference.Preference;

import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.activity.CallsPrivacy;
import com.galnemex.youbasha.ui.activity.CustomList;

public final class SecPrivacyPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SecPrivacy privacy;
    public final int position;

    public SecPrivacyPreferenceListener(SecPrivacy privacy, final int position) {
        this.position = position;
        this.privacy = privacy;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        // Any position above 3, and any negative one, goes to onLastPreferenceClick.
        switch (position) {
            case 0:
                // Each intent is built from yo.getCtx() but started from the privacy activity.
                privacy.startActivity(new Intent(yo.getCtx(), CallsPrivacy.class));
                break;
            case 1:
                privacy.startActivity(new Intent(yo.getCtx(), CustomList.class));
                break;
            case 2:
                SecPrivacy.onThirdPreferenceClick(privacy);
                break;
            case 3:
                SecPrivacy.onFourthPreferenceClick(privacy);
                break;
            default:
                SecPrivacy.onLastPreferenceClick(privacy);
        }
        // Returning false leaves the click marked as not consumed.
        return false;
    }
}
