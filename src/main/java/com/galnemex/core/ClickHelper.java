/*
 * Click listener that dispatches on kind; only kind 1 does anything, opening the update link
 * through BuildInfo with the stored activity.
 */
package com.galnemex.core;

import android.app.Activity;
import android.view.View;

public final class ClickHelper implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 falls through, and the click is ignored.
        switch (this.kind) {
            case 1:
                BuildInfo.openUpdateLink(this.activity);
                return;
        }
    }
}
