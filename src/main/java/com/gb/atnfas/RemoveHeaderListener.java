/*
 * Click handler that removes one header view from one ListView. Both are fixed when the listener
 * is built, so it only ever acts on that pair.
 */
package com.gb.atnfas;

import android.view.View;
import android.widget.ListView;

class RemoveHeaderListener implements View.OnClickListener {
    final /* synthetic */ View val$headerView;
    final /* synthetic */ ListView val$listView;

    /**
     * Byte-wise XOR helper; masking each byte to eight bits leaves only the constant's lowest byte
     * in effect.
     */
    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x65de241a; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    RemoveHeaderListener(ListView listView, View view) {
        this.val$listView = listView;
        this.val$headerView = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // After the first removal the header is no longer in the list, so later clicks find
        // nothing to remove.
        this.val$listView.removeHeaderView(this.val$headerView);
    }
}
