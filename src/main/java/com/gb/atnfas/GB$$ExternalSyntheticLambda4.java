/*
 * Turns a view click into a call to GB.lambda$ViewRevokedMessage$6. The constructor captures an
 * activity and two strings, and onClick passes them in that order before the clicked view.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.view.View;

public final class GB$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final Activity f$0;
    public final String f$1;
    public final String f$2;

    /**
     * The two strings are fixed when the listener is created, so each view that needs other values
     * needs its own instance.
     */
    public GB$$ExternalSyntheticLambda4(Activity activity, String str, String str2) {
        this.f$0 = activity;
        this.f$1 = str;
        this.f$2 = str2;
    }

    // Unused byte-wise XOR helper.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x5269b1eb;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onClick(View view) {
        // Swapping f$1 and f$2 here would swap the arguments GB receives, because both have the
        // same type.
        GB.lambda$ViewRevokedMessage$6(this.f$0, this.f$1, this.f$2, view);
    }
}
