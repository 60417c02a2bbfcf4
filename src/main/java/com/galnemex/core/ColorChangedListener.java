/*
 * Forwards a colour-picker result to one of two static appliers, chosen by the type given at
 * construction. Type 0 sends it to ColorPref.applyColor, and any other value sends it to
 * TextStatusCustomizer.applyColor. In each case target is cast to the matching class and passed
 * along with the colour. A wrong pairing of type and target only fails, with ClassCastException,
 * when a colour is picked.
 */
package com.galnemex.core;

import com.galnemex.youbasha.colorPicker.ColorSelectorDialog.OnColorChangedListener;

public final class ColorChangedListener implements OnColorChangedListener {
    public final int type;
    /**
     * Must be a ColorPref when type is 0 and a TextStatusCustomizer otherwise.
     */
    public final Object target;

    public ColorChangedListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    // Uses the same scheme as the other listeners with its own three XOR
                    // constants. Positions whose index mod 4 is 3 are bitwise-inverted rather than
                    // XORed.
                    builder.append(((char)(chars[index] ^ 0x442f4)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x5874079a)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0x8796f073)));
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
            // Only the low byte of this mask changes anything, since each byte is re-masked with &
            // 255 when reassembled.
            bytes[index] ^= 0xaf165ed4;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }

    public void colorChanged(int color) {
        switch(this.type) {
            case 0: {
                this.onColorPrefChanged(((ColorPref)this.target), color);
                return;
            }
        }

        // Reached for every type other than 0, negatives included.
        this.onStatusColorChanged(((TextStatusCustomizer)this.target), color);
    }

    private void onStatusColorChanged(TextStatusCustomizer customizer, int color) {
        TextStatusCustomizer.applyColor(customizer, color);
    }

    private void onColorPrefChanged(ColorPref pref, int color) {
        ColorPref.applyColor(pref, color);
    }
}
