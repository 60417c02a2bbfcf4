/*
 * Dialog handler for a group info screen: choosing item 0 builds a string from two stored
 * preference values plus GB.d, and passes it with the activity to GB.g.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.content.DialogInterface;

import com.galnemex.group.GroupChatInfoActivity;

class GB$13 implements DialogInterface.OnClickListener {
    final /* synthetic */ Activity val$activity;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x640c331c; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$13(Activity activity) {
        this.val$activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Other indices are ignored.
        if (i == 0) {
            // Each lookup falls back to "n" when its key is missing, so both parts are always
            // present. The cast means this listener only works on a GroupChatInfoActivity; any
            // other activity throws a ClassCastException.
            GB.g(this.val$activity.getSharedPreferences(GB.access$100(), 0).getString(GB.GBWA1() + GB.access$000(), "n") + this.val$activity.getSharedPreferences(GB.access$100(), 0).getString(GB.GBWA1() + GB.access$200(true), "n") + GB.d, (GroupChatInfoActivity) this.val$activity);
        }
    }
}
