// Stand-in for the messenger app's (obfuscated) fragment transaction: A08 adds a fragment to a container, A01 commits.
package X;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class _9Hw {

    private final FragmentTransaction transaction;

    public _9Hw(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public _9Hw A08(Fragment fragment, int containerId) {
        transaction.add(containerId, fragment);
        return this;
    }

    public int A01() {
        return transaction.commit();
    }
}
