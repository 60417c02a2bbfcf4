/*
 * Confirm handler for a dialog opened from CustomChats. It may clear the given preferences, then
 * relaunches CustomChats with a mode extra of "p" or "n", shows a toast and closes the current
 * screen. The mode comes from the activity's aBoolean string, which is checked twice before the
 * relaunch.
 */
package com.gb.atnfas;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class GB$11 implements DialogInterface.OnClickListener {
    final /* synthetic */ CustomChats val$chats;
    final /* synthetic */ SharedPreferences val$preferences;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0xf14173d5; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$11(CustomChats customChats, SharedPreferences sharedPreferences) {
        this.val$chats = customChats;
        this.val$preferences = sharedPreferences;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only in the "p" mode are the stored preferences wiped; apply() writes in the background,
        // so the relaunch does not wait for the write.
        if (this.val$chats.aBoolean.equals("p")) {
            this.val$preferences.edit().clear().apply();
        }
        Intent intent = new Intent(this.val$chats, CustomChats.class);
        // The new activity gets the mode it came from: "p" stays "p", and any other value becomes
        // "n".
        if (this.val$chats.aBoolean.equals("p")) {
            intent.putExtra(GB.y555(229), "p");
        } else {
            intent.putExtra(GB.y555(229), "n");
        }
        this.val$chats.startActivity(intent);
        GB.ShowToast(GB.getGString("disable_custom_chats_privacy", this.val$chats));
        // finish() runs after startActivity, so the old instance does not stay behind the new one.
        this.val$chats.finish();
    }
}
