/*
 * Tooltip click handler that clears the tag on the anchor view the tooltip belongs to.
 */
package com.gb.atnfas;

import android.view.View;

import com.github.xizzhu.simpletooltip.ToolTipView;

class GB$23 implements ToolTipView.OnToolTipClickedListener {
    /**
     * The view the tooltip was anchored to, kept so its tag can be reset when the tooltip is
     * tapped.
     */
    final /* synthetic */ View val$anchorView;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0xa1d2845e; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$23(View view) {
        this.val$anchorView = view;
    }

    @Override // com.github.xizzhu.simpletooltip.ToolTipView.OnToolTipClickedListener
    public void onToolTipClicked(ToolTipView toolTipView) {
        // Only the tag is cleared here; this listener does not close the tooltip itself.
        this.val$anchorView.setTag(null);
    }
}
