/*
 * Caches the child views of one list row. They are found by tag once, when the holder is built, so
 * later binding does not search the view tree again. The holder also carries a jid string for the
 * row.
 */
package com.galnemex.youbasha.ui.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    /**
     * The constructor does not set jid, so it stays null until assigned, and getJid returns it as
     * is.
     */
    String jid;
    TextView title;
    CheckBox checkBox;
    ImageView badge;
    View itemView;

    /**
     * findViewWithTag matches tags with equals, searches itemView and its descendants, and returns
     * null when nothing matches. Any of the four fields can therefore be null if the layout lacks
     * that tag. A match of the wrong view type fails with ClassCastException at the assignment.
     */
    ViewHolder(View itemView) {
        final String iconTag = decryptString("").intern();
        final String titleTag = decryptString("").intern();
        final String checkBoxTag = decryptString("").intern();
        final String badgeTag = decryptString("").intern();

        this.itemView = itemView;
        icon = this.itemView.findViewWithTag(iconTag);
        title = this.itemView.findViewWithTag(titleTag);
        checkBox = this.itemView.findViewWithTag(checkBoxTag);
        badge = this.itemView.findViewWithTag(badgeTag);
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 257683));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1482096349));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ 1129562664));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 590630829;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    public final String getJid() {
        return jid;
    }
}
