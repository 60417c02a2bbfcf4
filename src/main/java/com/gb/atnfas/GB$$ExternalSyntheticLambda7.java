/*
 * Turns a popup menu item click into a call to GB.lambda$f$2, passing the captured context and
 * string together with the chosen item, and returns GB's result to the menu.
 */
package com.gb.atnfas;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class GB$$ExternalSyntheticLambda7 implements PopupMenu.OnMenuItemClickListener {
    public final Context f$0;
    public final String f$1;

    /**
     * The string is fixed when the listener is created, so a menu built for a different value
     * needs a new instance.
     */
    public GB$$ExternalSyntheticLambda7(Context context, String str) {
        this.f$0 = context;
        this.f$1 = str;
    }

    // Unused byte-wise XOR helper.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x841a7d2c;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The boolean is handed straight back to PopupMenu, where true means the click was
        // consumed and false lets other handling run.
        return GB.lambda$f$2(this.f$0, this.f$1, menuItem);
    }
}
