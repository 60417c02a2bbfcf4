/*
 * Caches the child views of one theme list row so ThemeListAdapter.getView can rebind a recycled
 * row without looking them up again. The constructor resolves each id by name through others.getID
 * with a shared resource type and calls findViewById once per child. The adapter then stores the
 * holder in the row's tag.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnemex.youbasha.others;

final class ThemeViewHolder {
    View rowView;
    TextView nameView;
    TextView descriptionView;
    Button actionButton;
    ImageView screenshotView;
    ImageView wallView;

    ThemeViewHolder(View view) {
        this.rowView = view;
        String screenshotId = decode("").intern();
        // One type string serves all five lookups, so every child id must be of that resource type
        // in the row layout.
        String idType = decode("").intern();
        // findViewById returns null when an id is not found in this row. The adapter would then
        // fail on its first setText or setOnClickListener call for that view.
        this.screenshotView = view
                .findViewById(others.getID(screenshotId, idType));
        this.wallView = this.rowView
                .findViewById(others.getID(decode("").intern(), idType));
        this.nameView = this.rowView
                .findViewById(others.getID(decode("").intern(), idType));
        this.descriptionView = this.rowView.
                findViewById(others.getID(decode("").intern(), idType));
        this.actionButton = this.rowView
                .findViewById(others.getID(decode("").intern(), idType));
    }

    // Decodes an obfuscated string literal (per-position XOR / bitwise NOT)
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x49246));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x589041fa));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xef6815ad));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int constant byte by byte
    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            // After the 0xff masks, only the lowest byte of this constant affects the result.
            bytes[i] ^= 0x5d8a8ff5;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }
}
