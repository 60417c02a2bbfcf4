/*
 * Builder for the add-status dialog, with title, message and buttons all set in the constructor.
 * OK starts GalleryPicker from the activity that was passed in.
 */
package rc.whatsapp.dialog;

import android.app.Activity;
import android.content.Intent;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.gallerypicker.GalleryPicker;

public class DialogAdd extends CustomAlertDialogBuilder {

    public DialogAdd(Activity activity) {
        super(activity);
        setTitle(R.string.you_status_add);
        setMessage(R.string.you_status_add_message);
        setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(new Intent(activity, GalleryPicker.class)));
        // A null listener means Cancel only closes the dialog.
        setNegativeButton(android.R.string.cancel, null);
    }
}
