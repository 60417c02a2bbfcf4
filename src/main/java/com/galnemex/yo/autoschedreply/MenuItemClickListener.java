/*
 * Menu handler for ListMessages. Only action 2 is handled: it calls resetAll and returns true to
 * consume the click. Other codes return false, so the menu keeps its default handling.
 */
package com.galnemex.yo.autoschedreply;

import android.view.MenuItem;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final ListMessages activity;
    public final int action;

    public MenuItemClickListener(final ListMessages activity, final int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        switch (action) {
            case 2:
                ListMessages.resetAll(activity);
                return true;
            default:
                return false;
        }
    }
}
