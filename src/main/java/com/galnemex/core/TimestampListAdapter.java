/*
 * Shows a list of entries, each with a name line and a timestamp line, using the platform two-line
 * list item. ArrayAdapter is built on source, which sets the row count. getView takes each row's
 * text from the parallel items list of MessageEntry objects at the same position. A zero timestamp
 * shows a fixed text instead of a date.
 */
package com.galnemex.core;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnemex.youbasha.task.utils;

import java.util.ArrayList;
import java.util.List;

final class TimestampListAdapter
        extends ArrayAdapter {

    /**
     * Must hold a MessageEntry at every position that source has, or getView throws on the cast or
     * the index.
     */
    final ArrayList items;

    TimestampListAdapter(com.galnemex.Conversation context, List source, ArrayList list) {
        // The base class fills text1 from the source element, and getView then overwrites it.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, source);
        items = list;
    }

    // Reverses the per-position character XOR applied to obfuscated strings.
    private static String decodeString(String obf) {
        StringBuilder sb = new StringBuilder();
        char[] chars = obf.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ (int) 0x2b7ee));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ (int) 0x56beb682));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ (int) 0xaf2e3fa0));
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
        int xorVal = 0x3ae1846d;
        for (int i = 0; i < arr.length; i++) arr[i] = arr[i] ^ xorVal;
        return (arr[0] & 0xff) | (arr[1] & 0xff) << 8 | (arr[2] & 0xff) << 0x10 | (arr[3] & 0xff) << 0x18;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        TextView title = row.findViewById(android.R.id.text1);
        // Size and style are set on every call so that a recycled row gets the same look;
        // setTextSize(float) works in scaled pixels.
        title.setTextSize(14.0F);
        title.setText(((MessageEntry) items.get(position)).name);
        TextView time = row.findViewById(android.R.id.text2);
        time.setTextSize(12.0F);
        time.setAlpha(0.75F);
        time.setTypeface(null, Typeface.ITALIC);
        long timestamp = ((MessageEntry) items.get(position)).timestamp;
        // Zero is treated as no time, so the epoch itself is never formatted.
        if (timestamp == 0L) {
            time.setText(yo.getString(decodeString("").intern()));
        } else
            time.setText(new StringBuilder(decodeString("").intern()).append(utils.getDateTimeFromMillis_hms(timestamp)).toString());
        return row;
    }


}
