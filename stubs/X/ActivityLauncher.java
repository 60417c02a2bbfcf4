// Stand-in for the messenger app's launcher of screens.
package X;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {

    public void startActivity(Activity activity, Intent intent, String origin) {
        activity.startActivity(intent);
    }
}
