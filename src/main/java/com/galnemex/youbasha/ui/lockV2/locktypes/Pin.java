/*
 * Lock input that is a single numeric password field; takeEntry returns the typed digits and
 * clears the field, so each OK press starts a fresh entry.
 */
package com.galnemex.youbasha.ui.lockV2.locktypes;

import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

public class Pin extends LockScreen {
    private EditText input;

    @Override
    void addInput(FrameLayout container) {
        input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        container.addView(input);
    }

    @Override
    String takeEntry() {
        String entry = input.getText().toString();
        input.setText("");
        return entry;
    }
}
