// Stand-in for the messenger app's dialog.
package common;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {

    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
