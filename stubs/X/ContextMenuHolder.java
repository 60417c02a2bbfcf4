// Stand-in for the messenger app's holder of the screen whose context menu a row opens.
package X;

import android.app.Activity;

public class ContextMenuHolder {

    public final Activity GBActivity;

    public ContextMenuHolder(Activity activity) {
        this.GBActivity = activity;
    }
}
