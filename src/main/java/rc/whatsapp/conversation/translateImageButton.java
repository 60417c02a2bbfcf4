/*
 * onListItemChosen stores items[which] as the button's language and, when target is a TextView,
 * shows the same text there. which must be a valid index into items, or
 * ArrayIndexOutOfBoundsException is thrown.
 */
package rc.whatsapp.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class translateImageButton extends ImageButton {
    String language;

    public translateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onListItemChosen(translateImageButton button, String[] items, View target, int which) {
        button.language = items[which];
        // Any other view type is left unchanged, including null, since instanceof is false for
        // null.
        if (target instanceof TextView)
            ((TextView) target).setText(items[which]);
    }
}
