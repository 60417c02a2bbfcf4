/*
 * A bottom-navigation layout with the same badge helper as BasicNavigationView but no refresh
 * helper. updateBadge casts the child at position tab to a SingleTab and sets its badge.
 */
package rc.whatsapp.home.RCTABS;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galnemex.youbasha.ui.views.FMPagerSlidingTabStrip;
import com.galnemex.youbasha.ui.views.IBottomNavigation;

public class OneUiNavigationView extends LinearLayout implements IBottomNavigation {

    public OneUiNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An out-of-range tab gives null from getChildAt and then NullPointerException; a child that
     * is not a SingleTab throws ClassCastException.
     */
    public static void updateBadge(OneUiNavigationView view, String badge, int tab) {
        ((FMPagerSlidingTabStrip.SingleTab) view.getChildAt(tab)).setBadge(badge);
    }
}
