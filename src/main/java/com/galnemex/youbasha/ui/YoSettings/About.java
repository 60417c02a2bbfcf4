/*
 * Settings screen activity. onCreate inflates a layout from decoded resource names and attaches an
 * ActivityClickListener, built with DEFAULT_VALUE, to one view in that layout. openSocialMedia
 * reads a String tag from a clicked view, matches it against two decoded tags and passes the
 * matching link to utils.openLink. A null tag or any other tag makes it do nothing.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;
import android.view.View;

import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

public class About extends BaseSettingsActivity {
    /**
     * Passed to ActivityClickListener in onCreate as its index argument.
     */
    public static final int DEFAULT_VALUE = 0;

    // Decodes an obfuscated string by xor-ing each char with a key chosen by its position.
    private static String decodeString(String input) {
        StringBuilder decodedString = new StringBuilder();
        char[] charArray = input.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            // The cast keeps 16 bits of each key (index 0: 0x0BF2, index 1: 0x6CC5), and index 3
            // modulo 4 is inverted bit by bit.
            switch (i % 4) {
                case 0:
                    decodedString.append((char) (charArray[i] ^ 0x30bf2));
                    break;
                case 1:
                    decodedString.append((char) (charArray[i] ^ 0x56db6cc5));
                    break;
                case 2:
                    decodedString.append((char) (charArray[i] ^ 0x1733c892));
                    break;
                default:
                    decodedString.append((char) ~charArray[i]);
                    break;
            }
        }
        return decodedString.toString();
    }

    // Decodes an obfuscated int by xor-ing each of its bytes.
    private static int decodeInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;
        // Only the key's low byte 0x5A survives the 0xFF masks, so input 0 returns 0x5A5A5A5A.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6b50905a;
        }
        return bytes[0] & 0xFF |
                (bytes[1] & 0xFF) << 8 |
                (bytes[2] & 0xFF) << 16 |
                (bytes[3] & 0xFF) << 24;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(yo.getID(
               decodeString("").intern(), decodeString("").intern()
        ));
        // findViewById returns null when the layout lacks this id, and setOnClickListener would
        // then throw NullPointerException.
        findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()))
                .setOnClickListener(new ActivityClickListener(this, DEFAULT_VALUE));
    }

    public void openSocialMedia(View view) {
        // The tag must be a String; any other type throws ClassCastException here, before the null
        // check.
        String tag = (String) view.getTag();
        if (tag != null) {
            String url = null;
            // Only the two recognized tags assign url, and any other tag returns early, so
            // openLink is never reached with url still null.
            if (tag.equals(decodeString("").intern()))
                url = "";
            else if (tag.equals(decodeString("").intern()))
                url = "";
            else
                return;

            utils.openLink(this, url);
        }
    }
}
