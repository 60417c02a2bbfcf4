/*
 * Turns a view click into a call to GB.lambda$ClickPrivacy$1, passing the captured activity and
 * the clicked view.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.view.View;

public final class GB$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final Activity f$0;

    /**
     * The activity stays referenced for as long as this listener is attached to a view.
     */
    public GB$$ExternalSyntheticLambda2(Activity activity) {
        this.f$0 = activity;
    }

    // Unused byte-wise XOR helper.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x7648f62a;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onClick(View view) {
        // It differs from the listener that calls lambda$ClickPrivacy$0 only in the GB method it
        // calls.
        GB.lambda$ClickPrivacy$1(this.f$0, view);
    }
}
