/*
 * Bottom bar layout whose children are tabs; updateBadge casts the child at the tab index to
 * SingleTab and fails with ClassCastException if it is not one.
 */
package com.galnemex.youbasha.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class YoBubbleNavigationLinearView extends LinearLayout implements IBottomNavigation {

    public YoBubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void updateBadge(YoBubbleNavigationLinearView view, int tab, String badge) {
        ((FMPagerSlidingTabStrip.SingleTab) view.getChildAt(tab)).setBadge(badge);
    }
}
