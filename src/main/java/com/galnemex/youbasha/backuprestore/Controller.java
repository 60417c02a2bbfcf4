/*
 * Shows a restore dialog that lists both backup source paths. The positive and neutral buttons
 * pass index 0 or 1 to BackupCopyClickListener, in the same order as firstSource and secondSource.
 * Cancel only closes the dialog.
 */
package com.galnemex.youbasha.backuprestore;

import android.app.Activity;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;

public final class Controller {

    private Controller() {
    }

    public static void restoreBackup(Activity activity) {
        new CustomAlertDialogBuilder(activity)
                .setTitle(R.string.you_restore_title)
                .setMessage(activity.getString(R.string.you_restore_from, Constants.firstSource.getPath(), Constants.secondSource.getPath()))
                .setPositiveButton(R.string.you_restore_first, new BackupCopyClickListener(activity, 0))
                .setNeutralButton(R.string.you_restore_second, new BackupCopyClickListener(activity, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
