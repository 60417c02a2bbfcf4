/*
 * Reads the mode once in onCreate and sends every OK press through submit, which clears the field
 * and then checks against or stores GB's saved passcode. In mode 2 oldChecked carries over between
 * presses, so one screen first takes the old passcode and then the new one.
 */
package com.gb.atnfas.passcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnemex.R;
import com.gb.atnfas.GB;

/**
 * Passcode screen. Extra "type": 0 sets a new passcode, 1 checks the passcode, 2 checks the old one
 * and then sets a new one. Ends with RESULT_OK once that is done; "message" is the first prompt.
 */
public class PinActivity extends Activity {

    private int type;
    /**
     * Set once the old passcode matches in mode 2; it is not kept in saved instance state, so a
     * recreated activity asks for the old passcode again.
     */
    private boolean oldChecked;
    private TextView message;
    private EditText pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gb_pin);
        // A missing extra reads as 0, so by default the screen stores a new passcode without
        // checking an old one.
        type = getIntent().getIntExtra("type", 0);
        message = findViewById(R.id.pin_message);
        pin = findViewById(R.id.pin_input);
        message.setText(getIntent().getStringExtra("message"));
        findViewById(R.id.pin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(pin.getText().toString());
            }
        });
    }

    void submit(String entered) {
        // Cleared before any check, so a wrong entry leaves an empty field ready for the retry.
        pin.setText("");
        if (entered.isEmpty()) {
            return;
        }
        switch (type) {
            case 1:
                // Plain string comparison with the stored passcode; a mismatch shows a toast and
                // keeps the screen open.
                if (!entered.equals(GB.getPasscode())) {
                    wrong();
                    return;
                }
                break;
            case 2:
                if (!oldChecked) {
                    if (!entered.equals(GB.getPasscode())) {
                        wrong();
                        return;
                    }
                    oldChecked = true;
                    message.setText(GB.getString("enter_new_passowrd", this));
                    // Returns without a result and waits for the next press to supply the new
                    // passcode.
                    return;
                }
                GB.setPasscode(this, entered);
                break;
            default:
                // Mode 0 and any unknown mode store the entry directly, with no confirmation
                // entry.
                GB.setPasscode(this, entered);
                break;
        }
        // Reached only after a successful check or store.
        setResult(RESULT_OK);
        finish();
    }

    private void wrong() {
        Toast.makeText(this, GB.getString("wrong_passcode", this), Toast.LENGTH_SHORT).show();
    }
}
