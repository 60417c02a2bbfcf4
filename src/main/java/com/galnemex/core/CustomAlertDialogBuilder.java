/*
 * Thin AlertDialog.Builder subclass used for the app's dialogs; it adds nothing to the platform
 * builder.
 */
package com.galnemex.core;

import android.app.AlertDialog;
import android.content.Context;

public class CustomAlertDialogBuilder extends AlertDialog.Builder {
    public CustomAlertDialogBuilder(Context context) {
        super(context);
    }
}
