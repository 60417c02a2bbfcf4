/*
 * Color preference screen that reveals the hidden you_pref_action view and routes its clicks to
 * ActivityClickListener with action 4. onItemSelected handles the chosen item: 0 calls
 * yo.setNightMode, 1 opens Themes, and anything else resets settings, flags a restart and
 * recreates the screen.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnemex.R;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

public class UniversalColors extends BasePreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_pref_screen);
        addPreferencesFromResource(R.xml.you_prefs);
        View options = findViewById(R.id.you_pref_action);
        options.setVisibility(View.VISIBLE);
        options.setOnClickListener(new ActivityClickListener(this, 4));
    }

    public static void onItemSelected(UniversalColors colors, int which) {
        switch (which) {
            case 0:
                yo.setNightMode();
                break;
            case 1:
                colors.startActivity(new Intent(colors, Themes.class));
                break;
            default:
                utils.resetMod();
                BaseSettingsActivity.setMustRestart(true);
                // Recreating reloads the screen so the preferences show their reset values.
                colors.recreate();
        }
    }
}
