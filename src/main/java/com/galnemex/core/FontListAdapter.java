/*
 * Supplies rows for a font choice list. Each entry becomes a two-line row whose title is the entry
 * text and whose subtitle is one of two fixed strings. Both lines are styled through
 * YoFontListPreference.applyFont with the summary at the same position. entries and summaries are
 * parallel arrays. getCount uses the entries length, so summaries must be at least as long or
 * getView and getItem throw ArrayIndexOutOfBoundsException.
 */
package com.galnemex.core;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class FontListAdapter extends BaseAdapter {
    /**
     * Passed back into YoFontListPreference.applyFont for every row, which is how each line gets
     * its font.
     */
    final YoFontListPreference preference;
    final CharSequence[] entries;
    final CharSequence[] summaries;

    FontListAdapter(YoFontListPreference preference, CharSequence[] entries, CharSequence[] summaries) {
        super();
        this.preference = preference;
        this.entries = entries;
        this.summaries = summaries;
    }

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    // Each character's index mod 4 picks one of three XOR constants, or bitwise
                    // inversion for the fourth.
                    builder.append(((char)(chars[index] ^ 0x284e8)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x56af3e9d)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0x7a382645)));
                    break;
                }
                default: {
                    builder.append(((char)(~chars[index])));
                    break;
                }
            }
        }

        return builder.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 255;
        bytes[2] = value >> 16 & 255;
        bytes[1] = value >> 8 & 255;
        bytes[0] = value & 255;
        int index;
        for(index = 0; index < bytes.length; ++index) {
            // Only the low byte of the mask survives the & 255 applied when the bytes are
            // recombined.
            bytes[index] ^= 0xb5793d95;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }

    public int getCount() {
        return this.entries.length;
    }

    public Object getItem(int index) {
        // Returns the summary, not the entry text, for a position.
        return this.summaries[index];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each call builds its
        // views afresh.
        View row = LayoutInflater.from(yo.getCtx()).inflate(android.R.layout.simple_list_item_2, null, false);
        TextView title = (TextView)row.findViewById(android.R.id.text1);
        TextView subtitle = (TextView)row.findViewById(android.R.id.text2);
        CharSequence entry = this.entries[position];
        title.setText(entry);
        // Entries ending with a fixed suffix get a different subtitle and an end-aligned title,
        // and all others get the default subtitle.
        if(entry.toString().endsWith(FontListAdapter.decryptString("").intern())) {
            subtitle.setText(FontListAdapter.decryptString("").intern());
            title.setGravity(Gravity.END);
        }
        else {
            subtitle.setText(FontListAdapter.decryptString("").intern());
        }

        // Both lines pick their font from summaries[position], so title and subtitle always match.
        YoFontListPreference.applyFont(this.preference, title, this.summaries[position]);
        YoFontListPreference.applyFont(this.preference, subtitle, this.summaries[position]);
        return row;
    }
}
