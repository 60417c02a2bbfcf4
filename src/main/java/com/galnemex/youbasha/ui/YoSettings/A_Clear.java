/*
 * Preference click handler that calls yo.clearWALogs and then updates the UI. It rewrites the
 * clicked preference's summary as the activity's getSummaryPrefix plus a decoded suffix, and shows
 * a short toast whose text comes from yo.getString. The activity is held as an Object and cast to
 * Assem_Clear only when a click arrives.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.preference.Preference;
import android.widget.Toast;

import com.galnemex.core.yo;

public final class A_Clear implements Preference.OnPreferenceClickListener {
    public final int position;
    /**
     * onPreferenceClick casts this field to Assem_Clear, so a constructor argument of any other
     * BasePreferenceActivity throws ClassCastException on the first click.
     */
    public final Object activity;

    public A_Clear(BasePreferenceActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    // Decodes an obfuscated string by xor-ing each char with a key chosen by its position.
    private static String decodeString(String input) {
        StringBuilder decodedString = new StringBuilder();
        char[] charArray = input.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            // Index modulo 4 selects the key, cut to 16 bits by the cast (index 0: 0xE65F), and
            // index 3 modulo 4 is complemented, so 'a' (0x0061) becomes 0xFF9E.
            switch (i % 4) {
                case 0:
                    decodedString.append((char) (charArray[i] ^ 0x4e65f));
                    break;
                case 1:
                    decodedString.append((char) (charArray[i] ^ 0x59dec327));
                    break;
                case 2:
                    decodedString.append((char) (charArray[i] ^ 0xace162c9));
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
        int key = 0x6eaaa1d3;
        // With the 0xFF masks on return, only 0xD3 from the key is applied, so input 0 gives
        // 0xD3D3D3D3.
        for (int i = 0; i < 4; i++) {
            bytes[i] ^= key;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The message name is decoded once here and resolved through yo.getString for the toast
        // text.
        String messageName = decodeString("").intern();
        Assem_Clear assemClear = (Assem_Clear) this.activity;

        // The clear call comes first, so the summary and toast are only updated once it returns
        // without throwing.
        yo.clearWALogs();

        preference.setSummary(assemClear.getSummaryPrefix() + decodeString("").intern());
        Toast.makeText(assemClear, yo.getString(messageName), Toast.LENGTH_SHORT).show();
        // Returning false reports the click as not consumed, leaving Preference's default click
        // handling to run.
        return false;
    }
}
