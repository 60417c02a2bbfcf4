/*
 * Button listener for a CustomToast that opens Conversation in a new task for the captured jid.
 * The jid is passed as an extra under the key from GB.decodeText(209). When the jid is the literal
 * string "jid", nothing is opened.
 */
package com.gb.atnfas;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.galnemex.Conversation;

class GB$4 implements CustomToast.OnButtonClickListener {
    final String val$jid;
    final Context val$context;

    GB$4(String jid, Context context) {
        this.val$jid = jid;
        this.val$context = context;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x24914EF4;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void onClick(View view, Parcelable parcelable) {

                    // A null jid would throw NullPointerException here; the literal "jid" is the
                    // only value that is skipped.
                    if (this.val$jid.equals("jid")) {
                        return;
                    }

                    Intent intent = new Intent(this.val$context, Conversation.class);
                    // The extra key comes from GB.decodeText(209), so Conversation has to read the
                    // jid under that same key.
                    intent.putExtra(GB.decodeText(209), this.val$jid);
        // NEW_TASK lets the activity start even when val$context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.val$context.startActivity(intent);
    }
}
