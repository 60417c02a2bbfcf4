/*
 * Holds built-in day and night theme colours as opaque ARGB ints. Night mode is read from the
 * uiMode of either the context from yo.getCtx() or a passed context, and pick returns the night or
 * day value to match. Each getter checks the mode on every call, so a mode change takes effect
 * without any cached state.
 */
package com.galnemex.core;

import android.content.Context;
import android.content.res.Configuration;

public final class ColorStore {
    private ColorStore() {
    }

    public static boolean INM() {
        return isNight(yo.getCtx());
    }

    private static boolean isNight(Context c) {
        // Masking keeps only the night bits of uiMode, so an undefined night setting counts as
        // day.
        return (c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The day value comes first and the night value second; swapping them inverts the theme
     * without any error.
     */
    private static int pick(int day, int night) {
        return INM() ? night : day;
    }

    public static int getFabColorNormal(Context c) {
        return isNight(c) ? 0xFF26A69A : 0xFF00897B;
    }

    /**
     * Same as the overload that takes a context, using the context from yo.getCtx().
     */
    public static int getFabColorNormal() {
        return getFabColorNormal(yo.getCtx());
    }

    public static int getFABIconsColor() {
        return 0xFFFFFFFF;
    }

    public static int getPrimaryColor() {
        return pick(0xFF00695C, 0xFF1E2A30);
    }

    public static int getPrimaryTextColor() {
        return pick(0xFFFFFFFF, 0xFFE0E0E0);
    }

    public static int getPrimarySurfaceColor() {
        return pick(0xFFFFFFFF, 0xFF121B20);
    }

    public static int getDefaultAccentColor() {
        return pick(0xFF00897B, 0xFF26A69A);
    }

    public static int getDefaultChatBubbleDateColor() {
        return pick(0xFF757575, 0xFF9E9E9E);
    }

    public static int getDefaultConversationEntryBackground() {
        return pick(0xFFFFFFFF, 0xFF1E2A30);
    }

    public static int getDefaultConversationEntryIconsColor() {
        return pick(0xFF757575, 0xFFB0BEC5);
    }

    public static int getDefaultHomeRowsUnreadBkColor() {
        return pick(0xFF26A69A, 0xFF00897B);
    }

    /**
     * The toolbar follows the primary colour, so changing getPrimaryColor changes both.
     */
    public static int getDefaultHomeToolbarColor() {
        return getPrimaryColor();
    }

    public static int getDefaultListItemSubTitleColor() {
        return pick(0xFF616161, 0xFFB0BEC5);
    }

    public static int getDefaultSecondaryColor() {
        return pick(0xFF004D40, 0xFF263238);
    }
}
