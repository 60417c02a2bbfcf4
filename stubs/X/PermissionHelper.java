// Stand-in for the messenger app's helper that asks for runtime permissions.
package X;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
