// Stand-in for the messenger app's (obfuscated) drawable loader.
package X;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class _0YF {

    public static Drawable A01(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
