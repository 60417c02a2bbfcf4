/*
 * Handles a two-item choice dialog about one message: item 0 copies its text to the clipboard, and
 * item 1 opens its conversation. All fields are set once by the constructor. messageId, label and
 * flag build a MessageKey, and time is put on the conversation intent under two extra keys.
 */
package com.gb.atnfas;

import X.ActivityLauncher;
import X.ConversationIntents;
import X.IntentKeys;
import wa.MessageKey;
import X.MessageRecord;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.ClipboardManager;

class GB$12 implements DialogInterface.OnClickListener {
    final /* synthetic */ Activity val$activity;
    final /* synthetic */ boolean val$flag;
    final /* synthetic */ String val$label;
    final /* synthetic */ String val$messageId;
    final /* synthetic */ String val$text;
    final /* synthetic */ long val$time;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0xd80d35ed; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$12(Activity activity, String str, String str2, String str3, boolean z, long j) {
        this.val$activity = activity;
        this.val$text = str;
        this.val$messageId = str2;
        this.val$label = str3;
        this.val$flag = z;
        this.val$time = j;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                // Before Honeycomb only the older text-only clipboard exists; newer systems take a
                // ClipData labelled "textlabel".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ((ClipboardManager) this.val$activity.getSystemService("clipboard")).setText(this.val$text);
                } else {
                    ((android.content.ClipboardManager) this.val$activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("textlabel", this.val$text));
                }
                // Shows the text returned by GB.copypassdone() once the copy is done.
                GB.MakeText(GB.copypassdone());
                return;
            case 1:
                // messageId is parsed here for the key and parsed again for the intent target;
                // both parses use the same string.
                MessageKey messageKey = new MessageKey(MessageRecord.fromString(this.val$messageId), this.val$label, this.val$flag);
                Intent intent = ConversationIntents.create(this.val$activity, ConversationIntents.conversationTarget(), MessageRecord.fromString(this.val$messageId));
                intent.putExtra(GB.y555(215), this.val$time);
                intent.putExtra(GB.y555(216), this.val$time);
                // start_t records uptime at launch, a clock that does not jump when the wall time
                // is changed.
                intent.putExtra("start_t", SystemClock.uptimeMillis());
                // The key is stored on the intent, so the opened screen gets the message identity
                // along with the time extras.
                IntentKeys.putMessageKey(intent, messageKey);
                ((ActivityLauncher) GB.m().activityLauncher.get()).startActivity(this.val$activity, intent, "ConversationRow");
                return;
            // Any other index, such as a cancel, does nothing.
            default:
                return;
        }
    }
}
