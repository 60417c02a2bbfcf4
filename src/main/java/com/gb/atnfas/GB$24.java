/*
 * Click handler that shows a tooltip on the tapped view, with text from the string resource named
 * "tooltip_msg_revoked".
 */
package com.gb.atnfas;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

class GB$24 implements View.OnClickListener {
    final /* synthetic */ ImageView val$imageView;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x39ab6217; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$24(ImageView imageView) {
        this.val$imageView = imageView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The resource id is looked up by name under the "gstring" type at run time. The color
        // #6B867B7B is ARGB with alpha 0x6B, about 42% opacity.
        GB.showToolTipView(this.val$imageView.getContext(), view, 80, GB.getString(this.val$imageView.getContext(), GB.getID("tooltip_msg_revoked", "gstring", this.val$imageView.getContext())), Color.parseColor("#6B867B7B"));
    }
}
