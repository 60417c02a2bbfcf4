// Stand-in for the messenger app's collection helpers.
package X;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ListUtils {

    public static <T> List<T> fromSet(Set<T> set) {
        return new ArrayList<>(set);
    }
}
