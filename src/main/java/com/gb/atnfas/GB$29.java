/*
 * Runnable for one message and its status TextView: it checks whether the message's key id occurs
 * in the string form of GB.access$600 and, if it does, replaces the view's left drawable with the
 * "message_got_receipt_revoked" icon. When setting 26 is on, that icon is first tinted with the
 * colour stored under the same key. If GB.access$600 returns null, run does nothing.
 */
package com.gb.atnfas;

import X.MessageInfo;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

class GB$29 implements Runnable {
    final MessageInfo val$jid;
    final TextView val$textView;

    GB$29(MessageInfo message, TextView textView) {
        this.val$jid = message;
        this.val$textView = textView;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x325847DA;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void run() {
        // GB.access$600 is called again on the next line, so this check only protects that later
        // call if both calls return the same value.
        if (GB.access$600() == null)
            return;

        // A substring test on toString, so the id counts as found wherever it appears in that
        // text, including inside a longer entry.
        if(GB.access$600().toString().contains(val$jid.key.id)) {
            Drawable GbSeen = GB.loadDrawable(val$textView.getContext(), GB.getdrawable("message_got_receipt_revoked", val$textView.getContext()));

            if (GB.getBool(val$textView.getContext(), new SettingKey(null, 26).build())) {
                // SRC_ATOP keeps the drawable's shape and paints it in the filter colour; the tint
                // is applied to GbSeen before it is placed on the view.
                GbSeen.setColorFilter(GB.getIntfromKey(val$textView.getContext(), new SettingKey(null, Integer.valueOf(26)).build()), PorterDuff.Mode.SRC_ATOP);
            }
            GB.setMessageIcon(val$jid, val$textView,  GB.getdrawable("message_got_receipt_revoked", val$textView.getContext()));
            // The icon goes in the left position at its intrinsic size, and the null arguments
            // clear the top, right and bottom drawables.
            val$textView.setCompoundDrawablesWithIntrinsicBounds(GbSeen, null, null, null);
            return;
        }


    }
}
