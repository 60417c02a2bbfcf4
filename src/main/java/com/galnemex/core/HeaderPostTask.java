/*
 * Runnable that repaints a header view with the home list background and tints its text.
 */
package com.galnemex.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class HeaderPostTask implements Runnable {
    public final View header;

    public HeaderPostTask(View header) {
        this.header = header;
    }

    @Override
    public final void run() {
        header.setBackgroundColor(HomeUI.listbg_Color());
        if (header instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) header;
            // Only direct children are checked, so TextViews nested inside another ViewGroup keep
            // their colour. A header that is not a ViewGroup gets only the background.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView)
                    ((TextView) child).setTextColor(ColorStore.getDefaultListItemSubTitleColor());
            }
        }
    }
}
