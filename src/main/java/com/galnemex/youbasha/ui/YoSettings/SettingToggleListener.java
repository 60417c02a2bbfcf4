/*
 * Switch listener whose mode decides how the untyped target is read. In mode 0 it treats the
 * target as the SecPrivacy activity and forwards every checked change. In any other mode it treats
 * the target as a style string and stores it with shp.setStringPriv, but only when the button
 * becomes checked. It also has XOR helpers of the same shape as those in SecPrivacyClickListener,
 * with different keys.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.widget.CompoundButton;

import com.galnemex.core.shp;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int mode;

    public SettingToggleListener(Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, final boolean checked) {
        // The target must match the mode: a String in mode 0, or a SecPrivacy in any other mode,
        // makes the cast throw ClassCastException.
        switch (mode) {
            case 0:
                SecPrivacy.onSwitchChanged((SecPrivacy) target, checked);
                break;
            default:
                String style = (String) target;
                // Unchecking does nothing, so the last checked style stays stored.
                if (checked)
                    shp.setStringPriv(decodeString("").intern(), style);
        }
    }

    // Each character is XORed with a key chosen by its position modulo 4; the fourth is bit-inverted.
    private static String decodeString(String input) {
        final StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            switch (i % 4) {
                case 0:
                    // The char cast keeps the low 16 bits of each key, giving 0x8cb6, 0x2049 and
                    // 0xb76a; a char 0x0000 at index 1 becomes 0x2049.
                    builder.append((char) (chars[i] ^ 0x58cb6));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5a182049));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xd3bab76a));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Only the key's low byte 0x0e survives the 0xFF masks, so input 0x00000001 gives bytes 0x0f,
     * 0x0e, 0x0e, 0x0e, which makes 0x0e0e0e0f.
     */
    private static int decodeInt(int input) {
        final int key = 0x9fd1040e;
        final int[] numbers = new int[4];
        numbers[3] = (input >> 24) & 0xFF;
        numbers[2] = (input >> 16) & 0xFF;
        numbers[1] = (input >> 8) & 0xFF;
        numbers[0] = input & 0xFF;
        for (int i = 0; i < numbers.length; ++i) {
            numbers[i] ^= key;
        }
        return (numbers[0] & 0xFF) | ((numbers[1] & 0xFF) << 8) | ((numbers[2] & 0xFF) << 16) | ((numbers[3] & 0xFF) << 24);
    }
}
