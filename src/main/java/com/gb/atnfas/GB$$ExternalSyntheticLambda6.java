/*
 * Turns a view click into a call to GB.lambda$xe$4. The constructor captures a list view, a view
 * and an activity, and onClick passes those three first and then the view that was clicked.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

public final class GB$$ExternalSyntheticLambda6 implements View.OnClickListener {
    public final ListView f$0;
    public final View f$1;
    public final Activity f$2;

    /**
     * The captured view f$1 and the clicked view passed to onClick are separate arguments and need
     * not be the same object.
     */
    public GB$$ExternalSyntheticLambda6(ListView listView, View view, Activity activity) {
        this.f$0 = listView;
        this.f$1 = view;
        this.f$2 = activity;
    }

    // Unused byte-wise XOR helper.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x122fc22a;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onClick(View view) {
        // The order of arguments matches the constructor order: list view, captured view,
        // activity, clicked view.
        GB.lambda$xe$4(this.f$0, this.f$1, this.f$2, view);
    }
}
