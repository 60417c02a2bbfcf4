// Stand-in for the messenger app's helper that gives a file's Uri.
package wa;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUriHelper {

    public static Uri getUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
