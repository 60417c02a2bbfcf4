/*
 * A bottom-navigation layout whose static helpers act on the instance passed to them. updateBadge
 * sets a badge on the tab child at index tab, and refresh invalidates the view so it is redrawn.
 */
package rc.whatsapp.home.RCTABS;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galnemex.youbasha.ui.views.FMPagerSlidingTabStrip;
import com.galnemex.youbasha.ui.views.IBottomNavigation;

public class BasicNavigationView extends LinearLayout implements IBottomNavigation {

    public BasicNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every child must be an FMPagerSlidingTabStrip.SingleTab, or ClassCastException is thrown. An
     * out-of-range tab gives null from getChildAt, which then throws NullPointerException.
     */
    public static void updateBadge(BasicNavigationView view, String badge, int tab) {
        ((FMPagerSlidingTabStrip.SingleTab) view.getChildAt(tab)).setBadge(badge);
    }

    public static void refresh(BasicNavigationView view) {
        view.invalidate();
    }
}
