/*
 * Base activity for settings screens. After creation it looks for a toolbar with id you_toolbar
 * and, if one exists, takes its title from an intent extra. It then tints the title and back arrow
 * for the current ColorStore.INM() state and wires the arrow to ActivityClickListener with action
 * 2. The static mustRestart flag is shared by every screen, and subclasses raise it through
 * setMustRestart when a change needs a restart.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.galnemex.R;
import com.galnemex.core.ColorStore;

public class BaseSettingsActivity extends Activity {

    /**
     * Static, so one value is shared by every settings screen in the process.
     */
    static boolean mustRestart = false;

    public static void setMustRestart(boolean restart) {
        mustRestart = restart;
    }

    public static void configToolbar(Toolbar bar, Activity activity) {
        // Light grey when ColorStore.INM() is true, dark grey otherwise; the same color tints both
        // the title and the arrow.
        int textColor = ColorStore.INM() ? Color.LTGRAY : Color.DKGRAY;
        bar.setTitleTextColor(textColor);
        Drawable back = activity.getDrawable(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // mutate() gives this drawable its own state, so the color filter doesn't tint other users
        // of the shared back-arrow resource.
        back.mutate().setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
        bar.setNavigationIcon(back);
        // Keeps a title that is already set, such as one from the intent extra, and only falls
        // back to the activity label.
        if (bar.getTitle() == null)
            bar.setTitle(activity.getTitle());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Running in onPostCreate means subclasses have already called setContentView in onCreate,
        // so the toolbar can be found. The extra is applied only when it is present and differs
        // from the second decoded value.
        super.onPostCreate(savedInstanceState);
        Toolbar bar = findViewById(R.id.you_toolbar);
        if (bar != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String title = extras.getString(BasePreferenceActivity.decode("").intern());
                if (title != null && !title.equals(BasePreferenceActivity.decode("").intern()))
                    bar.setTitle(title);
            }
            configToolbar(bar, this);
            bar.setNavigationOnClickListener(new ActivityClickListener(this, 2));
        }
    }
}
