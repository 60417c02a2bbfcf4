// Stand-in for the messenger app's (obfuscated) fragment helper; A0V starts a transaction on a screen's fragments.
package X;

import androidx.fragment.app.FragmentActivity;

public final class _1NH {

    public static _9Hw A0V(FragmentActivity activity) {
        return new _9Hw(activity.getSupportFragmentManager().beginTransaction());
    }
}
