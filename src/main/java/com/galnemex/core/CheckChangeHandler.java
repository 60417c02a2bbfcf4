/*
 * Saves a checkbox toggle, choosing what to do by an integer mode fixed at construction. Modes 0
 * and 2 store the new state under the key held in value, and mode 1 stores it under a prefixed
 * key. Any other mode treats value as a specPrivacy and runs or clears it. The mode decides how
 * value is cast, so a handler built with a mismatched pair throws ClassCastException on the first
 * toggle.
 */
package com.galnemex.core;

import android.widget.CompoundButton;

import com.galnemex.youbasha.ui.activity.specPrivacy;

public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object value;

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        switch (mode) {
            case 0:
                String key = (String) value;
                shp.setBooleanPriv(key, isChecked);
                break;
            case 1:
                key = (String) value;
                // The key is prefixed with a decoded constant, so mode 1 writes a different
                // preference from mode 0 for the same key string.
                shp.setBooleanPriv(decodeText("").intern() + key, isChecked);
                break;
            case 2:
                key = (String) value;
                shp.setBooleanPriv(key, isChecked);
                break;
            default:
                final specPrivacy specPriv = (specPrivacy) value;

                // Acts only when the new state differs from yo.wantsSpecific(): checking while it
                // returns false calls action(), unchecking while it returns true calls clear(),
                // and a match does nothing.
                if (isChecked != (yo.wantsSpecific())) {
                    if (isChecked)
                        specPriv.action();
                    else
                        specPriv.clear();
                }
                break;
        }
    }

    /**
     * Each char is XORed with a mask chosen by its index mod 4, except that index 3 is
     * bitwise-complemented. The cast to char keeps only the low 16 bits, so the output has the
     * same length as the input.
     */
    public static String decodeText(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cArr = s.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (cArr[i] ^ 0x39a18));
                    break;
                case 1:
                    sb.append((char) (cArr[i] ^ 0x583a449c));
                    break;
                case 2:
                    sb.append((char) (cArr[i] ^ 0xdc7eef37));
                    break;
                default:
                    sb.append((char) ~cArr[i]);
                    break;
            }
        }
        return sb.toString();
    }

    private static int decodeInt(int xx) {
        int[] decoded_bytes = new int[4];
        decoded_bytes[3] = (xx >> 24) & 0xff;
        decoded_bytes[2] = (xx >> 16) & 0xff;
        decoded_bytes[1] = (xx >> 8) & 0xff;
        decoded_bytes[0] = xx & 0xff;
        for (int i = 0; i < decoded_bytes.length; i++)
            decoded_bytes[i] ^= 0xBDE88C4;
        return decoded_bytes[0] & 0xFF | ((decoded_bytes[1] & 0xFF) << 8) | ((decoded_bytes[2] & 0xFF) << 16) | ((decoded_bytes[3] & 0xFF) << 24);
    }

    public CheckChangeHandler(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }
}
