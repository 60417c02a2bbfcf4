/*
 * Holds the views of one collection row and the data last bound to it. The constructor finds the
 * icon, title, subtitle and action views by tag. load() stores a collection's key and jids and
 * resolves a contact name for each jid. The adapter calls load() before getDisplayName and
 * getContactNamesText, which read the stored key and names. getKey and getJids supply the click
 * handlers.
 */
package com.galnemex.yo.massmsger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnemex.core.dep;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

import java.util.Arrays;

final class CollectionViewHolder {
    /**
     * Runs parallel to jids: contactNames[i] is the name resolved for jids[i].
     */
    private String[] contactNames;
    private String key;
    private String[] jids;
    View rowView;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    ImageView actionView;

    /**
     * View.findViewWithTag returns null when no child carries the tag. A layout lacking any of
     * these tags leaves that field null.
     */
    CollectionViewHolder(View view) {
        this.rowView = view;
        String iconTag = decodeString("");
        this.iconView = (ImageView) view.findViewWithTag(iconTag.intern());
        String titleTag = decodeString("");
        this.titleView = (TextView) this.rowView.findViewWithTag(titleTag.intern());
        String subtitleTag = decodeString("");
        this.subtitleView = (TextView) this.rowView.findViewWithTag(subtitleTag.intern());
        String actionTag = decodeString("");
        this.actionView = (ImageView) this.rowView.findViewWithTag(actionTag.intern());
    }

    /**
     * Uses the same index-cycled XOR as the other classes in this package, but with its own four
     * constants. It is package-visible, unlike most of the copies.
     */
    static String decodeString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x3e84a));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x585673da));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x4326d0a6));
                    break;
                default:
                    decoded.append((char) (chars[i] ^ -1));
                    break;
            }
        }
        return decoded.toString();
    }

    private static int xorInt(int i) {
        int[] bytes = {i & 255, (i >> 8) & 255, (i >> 16) & 255, (i >> 24) & 255};
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes[i2] = bytes[i2] ^ 0xad335880;
        }
        return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
    }

    /**
     * The jid list arrives as one string and utils.StringToStringArray splits it. Each jid passes
     * through yo.stripJID before the contact lookup. A new names array is made on every call, so a
     * recycled holder never keeps names from the collection it showed before.
     */
    public final void load(String key, String jids) {
        this.key = key;
        this.jids = utils.StringToStringArray(jids);
        this.contactNames = new String[this.jids.length];
        for (int i = 0; i < this.jids.length; i++) {
            this.contactNames[i] = dep.getContactName(yo.stripJID(this.jids[i]));
        }
    }

    public final String getDisplayName() {
        // Returns the part of the key after the first separator. If the separator is absent,
        // indexOf returns -1, so -1 + 1 = 0 and the whole key is returned.
        return this.key.substring(this.key.indexOf(decodeString("").intern()) + 1);
    }

    public final String getKey() {
        return this.key;
    }

    public final String[] getJids() {
        return this.jids;
    }

    public final String getContactNamesText() {
        // Arrays.toString produces bracketed, comma-separated text. For example, names A and B
        // give "[A, B]".
        return Arrays.toString(this.contactNames);
    }
}
