/*
 * Handles a menu item tap by starting ChatGenSingle with a fixed key and value pair, a from-JID
 * value and the chosen user's raw JID string as extras. The activity and user are fixed at
 * construction and read on each click.
 */
package com.galnemex.core;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.whatsapp.jid.UserJid;

public final class ChatShareClickListener
        implements MenuItem.OnMenuItemClickListener {
    /**
     * Used both as the Intent's context and as the launcher.
     */
    public final Activity activity;
    public final UserJid userJid;

    public ChatShareClickListener(Activity activity, UserJid userJid) {
        this.activity = activity;
        this.userJid = userJid;
    }

    // Reverses the per-position character XOR applied to obfuscated strings.
    static String decodeString(String obf) {
        StringBuilder sb = new StringBuilder();
        char[] chars = obf.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ (int) 0x277e7));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ (int) 0x56ad870c));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ (int) 0x7873e8e6));
                    break;
                default:
                    sb.append((char) ~chars[i]);
            }
        }
        return sb.toString();
    }

    // XORs each byte of the value with the low byte of a fixed mask.
    private static int decodeInt(int encodedValue) {
        int[] arr = new int[4];
        arr[3] = (encodedValue >> 0x18) & 0xff;
        arr[2] = (encodedValue >> 0x10) & 0xff;
        arr[1] = (encodedValue >> 0x8) & 0xff;
        arr[0] = encodedValue & 0xff;
        int xorVal = 0x669b59e1;
        for (int i = 0; i < arr.length; i++) arr[i] = arr[i] ^ xorVal;
        return (arr[0] & 0xff) | (arr[1] & 0xff) << 8 | (arr[2] & 0xff) << 0x10 | (arr[3] & 0xff) << 0x18;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        String rawString = userJid.getRawString();
        String fromJid = yo.getCurr_fJid();
        Activity localActivity = this.activity;
        // The from-JID from yo.getCurr_fJid() and the raw string are both read at click time, not
        // at construction.
        localActivity.startActivity(new Intent(localActivity, ChatGenSingle.class).putExtra(decodeString("").intern(), decodeString("").intern()).putExtra(decodeString("").intern(), fromJid).putExtra(decodeString("").intern(), rawString));
        // Returning true marks the click as handled, so no other listener for this item is called.
        return true;
    }

}
