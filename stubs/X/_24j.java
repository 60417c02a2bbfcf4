// Stand-in for the messenger app's (obfuscated) access to the application's singleton component.
package X;

import android.content.Context;

public final class _24j {

    public static Object component;

    public static Object A00(Context context) {
        return component;
    }
}
