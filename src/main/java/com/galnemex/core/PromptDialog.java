/*
 * Confirmation dialog that shows a message and runs the stored action when the user taps OK.
 */
package com.galnemex.core;

import android.content.Context;

public class PromptDialog {
    final Context context;
    final CharSequence message;
    final Runnable action;

    public PromptDialog(Context context, CharSequence message, Runnable action) {
        this.context = context;
        this.message = message;
        this.action = action;
    }

    public void show() {
        // OK is wired to a DialogClickListener holding this dialog, and onDialogClick below is
        // what runs the action; Cancel uses DialogActionListener.
        new CustomAlertDialogBuilder(this.context)
                .setMessage(this.message)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new DialogActionListener(0))
                .show();
    }

    /**
     * Runs the action on the calling thread; a null action throws NullPointerException.
     */
    public static void onDialogClick(PromptDialog dialog) {
        dialog.action.run();
    }
}
