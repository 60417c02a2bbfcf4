/*
 * Static helpers that style and wire up the home screen held in yo.Homeac. They cover colours from
 * user preferences with ColorStore defaults, the wallpaper, the toolbar and title, and the
 * floating action button. Several helpers find widgets by walking the window's view tree with
 * find. The ready, active and started flags are shared static state: setToolbar sets active and
 * titleToolbar sets ready, so callers can tell whether those steps have run. Every helper that
 * touches yo.Homeac needs it set first.
 */
package com.galnemex.core;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galnemex.HomeActivity;
import com.galnemex.R;
import com.galnemex.youbasha.others;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public final class HomeUI {
    public static boolean ready;
    public static boolean active;
    public static boolean started;

    private HomeUI() {
    }

    public static boolean IGStoriesEnabled() {
        return shp.getBoolean("home_stories", true);
    }

    public static String getUIHomeStyle() {
        return shp.getPrefString(yo.unscrambleString("").intern(), "default");
    }

    public static boolean isOneUIEnabled() {
        return getUIHomeStyle().equals("oneui");
    }

    public static int listbg_Color() {
        // The ColorStore value is passed with the key as the default colour.
        return others.getColor("home_list_bg", ColorStore.getPrimarySurfaceColor());
    }

    public static int BG_aux() {
        return others.getColor("home_aux_bg", ColorStore.getDefaultConversationEntryBackground());
    }

    public static int fab_Bg() {
        return others.getColor("home_fab_bg", ColorStore.getFabColorNormal());
    }

    public static void anyNum() {
        // The phone input type makes the keyboard offer a dial pad; the OK button hands the field
        // to AnyNumberListener.
        EditText number = new EditText(yo.Homeac);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        new CustomAlertDialogBuilder(yo.Homeac)
                .setTitle(R.string.any_number_title)
                .setView(number)
                .setPositiveButton(android.R.string.ok, new AnyNumberListener(number))
                .setNegativeButton(android.R.string.cancel, new DialogActionListener(0))
                .show();
    }

    public static void setupBottomBar() {
        yo.Homeac.getWindow().setNavigationBarColor(listbg_Color());
    }

    public static void oneUI() {
        yo.Homeac.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
    }

    public static void mWall() {
        // A null path becomes an empty path, which is never a file, so the colour background is
        // used.
        File wall = new File(others.homeBK_path == null ? "" : others.homeBK_path);
        // createFromPath returns null when the file cannot be decoded, and that case also falls
        // back to the list background colour.
        Drawable bg = wall.isFile() ? Drawable.createFromPath(wall.getPath()) : null;
        yo.Homeac.getWindow().setBackgroundDrawable(bg != null ? bg : new ColorDrawable(listbg_Color()));
    }

    public static void setToolbar() {
        if (yo.Homeac.getSupportActionBar() != null)
            yo.Homeac.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ColorStore.getDefaultHomeToolbarColor()));
        // Set even when there is no action bar to colour.
        active = true;
    }

    public static void titleToolbar() {
        HomeActivity home = yo.Homeac;
        // The title is stored in yo before the offset listener is attached.
        yo.homeActionbarTitle = home.mTitle;
        home.mTitle.setTextColor(ColorStore.getPrimaryTextColor());
        AppBarLayout appBar = find(home.getWindow().getDecorView(), AppBarLayout.class);
        if (appBar != null)
            appBar.addOnOffsetChangedListener(new HomeAppBarListener());
        ready = true;
    }

    public static void paintHomeFAB(HomeActivity home) {
        FloatingActionButton fab = find(home.getWindow().getDecorView(), FloatingActionButton.class);
        if (fab != null)
            yo.ACI(fab);
    }

    public static void bringYoFAB_Chats() {
        FloatingActionButton fab = find(yo.Homeac.getWindow().getDecorView(), FloatingActionButton.class);
        if (fab != null)
            fab.bringToFront();
    }

    /**
     * The secondary title fades as the bar collapses. A percentage of 0.25 gives alpha 0.75 and
     * keeps the container marked visible; 0.3 or more marks it hidden.
     */
    public static void handleAlphaOnTitle(float percentage) {
        yo.Homeac.mTitle2.setAlpha(1f - percentage);
        yo.Homeac.mIsTheTitleContainerVisible = percentage < 0.3f;
    }

    public static void handleToolbarTitleVisibility(float percentage) {
        // INVISIBLE keeps the title's layout space, so the bar does not reflow when the title
        // appears at 90% collapse or more.
        yo.Homeac.mTitle.setVisibility(percentage >= 0.9f ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children. It returns
     * the first match in child order, or null if there is none, so when several views match only
     * the first is found.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v))
            return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
