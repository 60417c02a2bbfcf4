/*
 * Holds the title, subtitle, time and message text views and an on/off switch of one row view so
 * that the row can be filled without repeated lookups. Each view is found once in the constructor
 * by an id that yo.getID resolves at runtime by name.
 */
package com.galnemex.yo.autoschedreply;

import X._0VI;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galnemex.core.yo;

public class AutoMessageView extends _0VI {

    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    TextView messageView;
    SwitchCompat enableSwitch;

    /**
     * If a resolved id is not in the given row view, findViewById returns null, and the failure
     * shows up only later, when that field is used.
     */
    public AutoMessageView(View v, Auto_message ac) {
        super(v);
        titleView = v.findViewById(yo.getID(decodeString("").intern(),decodeString("").intern()));
        subtitleView = v.findViewById(yo.getID(decodeString("").intern(),decodeString("").intern()));
        enableSwitch = v.findViewById(yo.getID(decodeString("").intern(),decodeString("").intern()));
        timeView = v.findViewById(yo.getID(decodeString("").intern(),decodeString("").intern()));
        messageView = v.findViewById(yo.getID(decodeString("").intern(),decodeString("").intern()));
    }

    /**
     * Splits the int into four bytes, lowest first, and XORs each byte with the mask. Masking each
     * result back to 8 bits means only the mask's lowest byte has any effect, and the bytes are
     * then reassembled in their original order.
     */
    private static int decodeInt(int encoded) {
        int mask = 0x842e67e8;
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= mask;
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * Works through the characters in groups of four. Positions 0 to 2 are XORed with a fixed
     * constant for that position and narrowed to char, which keeps the low 16 bits, and position 3
     * is bit-inverted, so the output is as long as the input.
     */
    private static String decodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0 -> decoded.append((char) (chars[i] ^ 0x5275a));
                case 1 -> decoded.append((char) (chars[i] ^ 0x59efabdf));
                case 2 -> decoded.append((char) (chars[i] ^ 0xe380208a));
                default -> decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }
}
