/*
 * Handles a three-way choice for a phone number. The first two items start an in-app call to the
 * contact for that number and differ only in the boolean passed to GB.CallDialog. Any other index
 * opens the system dialer with the number.
 */
package com.gb.atnfas;

import X.CallStarter;
import X.MessageRecord;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class GB$15 implements DialogInterface.OnClickListener {
    final /* synthetic */ Activity val$activity;
    final /* synthetic */ String val$number;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x22e9ff0a; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$15(Activity activity, String str) {
        this.val$activity = activity;
        this.val$number = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The same value, 8, is passed on both in-app call paths.
        Integer integer = 8;
        switch (i) {
            case 0:
                // The bare number is joined with a server suffix to form the address that the
                // contact lookup takes.
                GB.CallDialog((CallStarter) GB.m().callStarter.get(), this.val$activity, GB.ff().lookupContact(MessageRecord.fromString(this.val$number + "@s.whatsapp.net")), integer, false);
                return;
            case 1:
                GB.CallDialog((CallStarter) GB.m().callStarter.get(), this.val$activity, GB.ff().lookupContact(MessageRecord.fromString(this.val$number + "@s.whatsapp.net")), integer, true);
                return;
            default:
                // The dial action only fills in the number, and the user still has to start the
                // call. A number such as 15551234 becomes tel:+15551234.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:+" + this.val$number));
                this.val$activity.startActivity(intent);
                return;
        }
    }
}
