// Stand-in for the messenger app's lookup of its components by type.
package X;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ComponentLocator {

    public static final Map<Class<?>, Object> components = new HashMap<>();

    public static <T> T get(Context context, Class<T> type) {
        return type.cast(components.get(type));
    }
}
