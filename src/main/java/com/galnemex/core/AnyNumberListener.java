/*
 * Opens a chat for a number typed into a dialog's text field when the button is pressed.
 */
package com.galnemex.core;

import android.content.DialogInterface;
import android.widget.EditText;

public final class AnyNumberListener implements DialogInterface.OnClickListener {
    public final EditText input;

    public AnyNumberListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Strips every non-digit, so "+12 34-56" becomes "123456".
        String number = input.getText().toString().replaceAll("[^0-9]", "");
        // Input with no digits does nothing; otherwise the activity is started from yo.Homeac with
        // dep.getChatIntentByJID's intent.
        if (!number.isEmpty())
            yo.Homeac.startActivity(dep.getChatIntentByJID(number));
    }
}
