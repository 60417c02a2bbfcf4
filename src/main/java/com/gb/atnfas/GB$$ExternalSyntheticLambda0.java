/*
 * Turns a dialog item click into a call to the static GB.lambda$j$5. The constructor captures four
 * values, and onClick passes them unchanged and in capture order, followed by the dialog and the
 * clicked index.
 */
package com.gb.atnfas;

import X.DialogItemHelper;
import X.DialogItemSource;

import android.app.Activity;
import android.content.DialogInterface;

public final class GB$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final DialogItemSource f$0;
    public final DialogItemHelper f$1;
    public final String[] f$2;
    public final Activity f$3;

    /**
     * The captured references are stored as final fields, so every click of this one listener
     * hands the same four objects to GB.
     */
    public GB$$ExternalSyntheticLambda0(DialogItemSource itemSource, DialogItemHelper itemHelper, String[] strArr, Activity activity) {
        this.f$0 = itemSource;
        this.f$1 = itemHelper;
        this.f$2 = strArr;
        this.f$3 = activity;
    }

    // Unused byte-wise XOR helper.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x457dd9dc;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index i is forwarded as the dialog framework delivers it, so any mapping from index
        // to action happens in GB.lambda$j$5.
        GB.lambda$j$5(this.f$0, this.f$1, this.f$2, this.f$3, dialogInterface, i);
    }
}
