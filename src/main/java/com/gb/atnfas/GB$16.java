/*
 * Click listener that opens the download manager for the captured activity when its view is
 * tapped.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.view.View;

class GB$16 implements View.OnClickListener {
    /**
     * Held for as long as the listener lives, so the view that owns this listener keeps the
     * activity reachable.
     */
    final /* synthetic */ Activity val$activity;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0xa5b19e70; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$16(Activity activity) {
        this.val$activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        GB.StartDownloadManager(this.val$activity);
    }
}
