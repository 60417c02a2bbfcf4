/*
 * Menu click listener that opens a lock screen for LockOptions: action 0 starts it for a result,
 * and any other action opens the hidden lock.
 */
package com.galnemex.core;

import android.view.MenuItem;

import com.galnemex.youbasha.ui.lockV2.LockOptions;

public final class HideMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final LockOptions options;
    public final int action;

    public HideMenuClickListener(LockOptions options, int action) {
        this.options = options;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (action) {
            case 0:
                yo.startLockForResult(options);
                break;
            default:
                yo.openHiddenLock(options);
                break;
        }
        // Always returns true, so the click is consumed and no other handler sees it.
        return true;
    }
}
