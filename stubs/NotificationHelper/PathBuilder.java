// Stand-in for the messenger app's small string and toast helpers.
package NotificationHelper;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

public final class PathBuilder {

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String append(StringBuilder builder, String first, String second) {
        return concat(builder, first, second);
    }

    public static String appendSeparated(StringBuilder builder, String item, String separator) {
        return concat(builder, item, separator);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String prefix, int id) {
        return prefix + id;
    }

    public static String format(String prefix, int id) {
        return prefix + id;
    }

    public static void show(String text, Context context, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(String text, Context context, int duration) {
        show(text, context, duration);
    }

    public static void putValues(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }
}
