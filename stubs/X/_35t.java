// Stand-in for the messenger app's (obfuscated) locale manager; A0E reads a string resource in the app's language.
package X;

import android.content.Context;

public class _35t {

    private final Context context;

    public _35t(Context context) {
        this.context = context;
    }

    public String A0E(int id) {
        return context.getString(id);
    }
}
