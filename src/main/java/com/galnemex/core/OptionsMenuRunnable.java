/*
 * Runnable that tints every menu item icon with the conversation header text colour.
 */
package com.galnemex.core;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;

public final class OptionsMenuRunnable implements Runnable {
    public final Menu menu;
    public final int kind;

    public OptionsMenuRunnable(Menu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.menu.size(); i++) {
            final Drawable icon = this.menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate() gives the icon its own state, so the tint does not spread to other
                // users of the same drawable. SRC_ATOP keeps the icon's shape and replaces its
                // colours. Items without an icon are skipped.
                icon.mutate().setColorFilter(Conversation.headerTextColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
