/*
 * Handles clicks on status rows. For actions 0 and 1 it reads the holder as a StatusViewHolder and
 * the context as an Activity. If the row is the user's own entry it shows DialogAdd; otherwise it
 * starts StatusPlaybackActivity with the row's jid as an extra. Any other action passes holder and
 * context to CustomListAdapter.handleItemClick. The constructor arguments must match the chosen
 * action, or the casts in onClick throw ClassCastException.
 */
package com.galnemex.youbasha.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galnemex.status.playback.StatusPlaybackActivity;

import rc.whatsapp.dialog.DialogAdd;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. StatusListAdapter passes 0 for the thumbnail and 1 for the
     * preview image, and both lead to the same handling.
     */
    public final int action;
    /**
     * Typed as Object because actions 0 and 1 cast it to StatusViewHolder, while other actions
     * cast it to CustomListAdapter.
     */
    public final Object holder;
    /**
     * For actions 0 and 1 this must be an Activity; for any other action it is cast to ViewHolder.
     */
    public final Object context;

    public ActionClickListener(Object holder, Object context, int action) {
        this.action = action;
        this.holder = holder;
        this.context = context;
    }

    // String decryption method

    private static String decryptString(String str) {
        // Decodes str one char at a time by index mod 4. Indexes 0, 1 and 2 are each XORed with
        // their own key, and index 3 is bitwise complemented. The char cast keeps only the low 16
        // bits of each key.
        StringBuilder decrypted = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decrypted.append((char) (chars[i] ^ 0x31c83));
                    break;
                case 1:
                    decrypted.append((char) (chars[i] ^ 0x580ec22b));
                    break;
                case 2:
                    decrypted.append((char) (chars[i] ^ 0xe8e42b4e));
                    break;
                default:
                    decrypted.append((char) (~chars[i]));
                    break;
            }
        }
        return decrypted.toString();
    }

    //Integer Decryption Method

    private static int decryptInt(int value) {
        // Splits value into four bytes, XORs each byte with the same key and joins them again.
        // Masking with 0xFF keeps only the key's low byte, so calling the method twice returns the
        // original value.
        int b0 = (value & 0xFF);
        int b1 = ((value >> 8) & 0xFF);
        int b2 = ((value >> 16) & 0xFF);
        int b3 = ((value >> 24) & 0xFF);
        int[] bytes = {b0, b1, b2, b3};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x141cdcdc;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public void onClick(View view) {
        // Built on every click, before the switch. It is the extra name under which the jid is
        // sent to playback.
        String STATUS_JID = decryptString("").intern();
        switch (action) {
            case 0:
                StatusViewHolder vh = (StatusViewHolder) this.holder;
                Activity ac = (Activity) this.context;
                String jid = vh.jid;
                // The jid and isOwn flag are read from the holder at click time, so they reflect
                // its most recent bindStatus call.
                if (vh.isOwn) new DialogAdd(ac).show();
                else {
                    Intent intent = new Intent(ac, StatusPlaybackActivity.class);
                    intent.putExtra(STATUS_JID, jid);
                    ac.startActivity(intent);
                }
                break;
            case 1:
                StatusViewHolder vh2 = (StatusViewHolder) this.holder;
                Activity ac2 = (Activity) this.context;
                String jid2 = vh2.jid;
                if (vh2.isOwn) new DialogAdd(ac2).show();
                else {
                    Intent intent = new Intent(ac2, StatusPlaybackActivity.class);
                    intent.putExtra(STATUS_JID, jid2);
                    ac2.startActivity(intent);
                }
                break;
            default:
                // This branch casts the two fields the other way round from the status cases.
                CustomListAdapter.handleItemClick((CustomListAdapter) this.holder, (ViewHolder) this.context);
        }
    }
}
