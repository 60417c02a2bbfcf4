/*
 * Opens one settings sub-screen per click. The target activity class is picked from the int given
 * at construction, and the intent is built by BasePreferenceActivity.createTagIntent from the
 * stored view and AllSettings. Actions 0 through 6 map in order to SecPrivacy, Themes, Universal,
 * Home, Convo, YoWAWidget and Updates, and every other value opens About.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.view.View;

public final class SettingsNavigationListener implements View.OnClickListener {

    /**
     * The context that starts the next screen; it must still be alive when the click arrives.
     */
    public final AllSettings settings;
    /**
     * createTagIntent receives this stored view, not the View handed to onClick, which goes
     * unused.
     */
    public final View view;
    /**
     * 0 to 6 select a fixed screen; any other value selects About.
     */
    public final int action;

    public SettingsNavigationListener(AllSettings settings, View view, int action) {
        this.action = action;
        this.settings = settings;
        this.view = view;
    }

    private static int scrambleInt(int num) {
        int key = 0xd12579ec;
        int[] bytes = new int[4];
        bytes[0] = num & 0xff;
        bytes[1] = (num >> 8) & 0xff;
        bytes[2] = (num >> 16) & 0xff;
        bytes[3] = (num >> 24) & 0xff;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ key;
        }

        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    // Undoes the position-dependent character masking of embedded strings.
    private static String decryptString(final String str) {
        int p1 = 0x32818;
        int p2 = 0x58101c5b;
        int p3 = 0xea8a1a8b;

        StringBuilder builder = new StringBuilder();

        char[] chars = str.toCharArray();
        int len = chars.length;

        for (int i = 0; i < len; i++) {
            char c = chars[i];

            switch (i % 4) {
                case 0:
                    c = (char) (c ^ p1);
                    break;
                case 1:
                    c = (char) (c ^ p2);
                    break;
                case 2:
                    c = (char) (c ^ p3);
                    break;
                default:
                    c = (char) ~c;
                    break;
            }

            builder.append(c);
        }

        return builder.toString();
    }

    @Override
    public final void onClick(View v) {
        // Each branch only starts a new activity and none finishes AllSettings, so AllSettings
        // stays on the stack beneath the new screen.
        switch (this.action) {
            case 0: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, SecPrivacy.class));
            }
            break;
            case 1: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, Themes.class));
            }
            break;
            case 2: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, Universal.class));
            }
            break;
            case 3: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, Home.class));
            }
            break;
            case 4: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, Convo.class));
            }
            break;
            case 5: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, YoWAWidget.class));
            }
            break;
            case 6: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, Updates.class));
            }
            break;
            // The default covers 7 and above as well as negative values.
            default: {
                settings.startActivity(BasePreferenceActivity.createTagIntent(view, settings, About.class));
            }
            break;
        }
    }
}
