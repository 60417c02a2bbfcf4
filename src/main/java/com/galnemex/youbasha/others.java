/*
 * Static theming helpers. They read color preferences through shp, tint drawables looked up by
 * name, and recolor views, menu icons and system bars from ColorStore, HomeUI and yo. init builds
 * the home background image path from yo.datafolder, so that folder must be set first, as
 * app.initApp does.
 */
package com.galnemex.youbasha;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnemex.core.ColorStore;
import com.galnemex.core.HomeUI;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

public final class others {
    public static String homeBK_path;

    private others() {
    }

    public static void init() {
        homeBK_path = yo.datafolder + "home_bk.png";
    }

    public static int getColor(String key, int def) {
        return shp.getPrefInt(key, def);
    }

    public static int getID(String name, String defType) {
        return yo.getID(name, defType);
    }

    public static int getHomeCounterBKColor(int def) {
        return getColor("home_counter_bk", def);
    }

    public static Drawable coloredDrawable(String name, int color, PorterDuff.Mode mode) {
        // mutate gives this drawable its own state, so the color filter does not tint other users
        // of the same resource.
        Drawable d = yo.getDrawableByName(name).mutate();
        d.setColorFilter(color, mode);
        return d;
    }

    public static Drawable alphaDrawable(String name, int color, PorterDuff.Mode mode, int alphaPercent) {
        Drawable d = coloredDrawable(name, color, mode);
        // Converts a percentage to the 0 to 255 alpha range with integer math, so 50 gives 127.
        d.setAlpha(alphaPercent * 255 / 100);
        return d;
    }

    public static void MainBKC(View v) {
        if (v != null)
            v.setBackgroundColor(HomeUI.listbg_Color());
    }

    public static void setStatusNavBar(Activity a) {
        // The status bar and the navigation bar both get the primary color.
        int color = ColorStore.getPrimaryColor();
        utils.setStatusNavColors(a, color, color);
    }

    public static void menuItemColor(MenuItem item) {
        Drawable icon = item.getIcon();
        if (icon != null)
            icon.mutate().setColorFilter(ColorStore.getPrimaryTextColor(), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Recolors direct children, and while depth is above 1 it descends into nested groups with
     * depth one lower; depth 1 or less touches only direct children. TextView is tested first, so
     * TextView subclasses such as buttons get the text color and are never recursed into.
     */
    public static void setupViewGroup(Activity a, ViewGroup group, int depth) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView)
                ((TextView) child).setTextColor(yo.mainTextColor());
            else if (child instanceof ImageView)
                ((ImageView) child).setColorFilter(ColorStore.getDefaultConversationEntryIconsColor());
            else if (child instanceof ViewGroup && depth > 1)
                setupViewGroup(a, (ViewGroup) child, depth - 1);
        }
    }
}
