/*
 * Defers a preview refresh on a settings screen. The runnable stores a screen and an index, and
 * when it runs it casts the screen to the activity class that the index selects and calls that
 * class's refresh method. YoWAWidget posts one with index 7 through a handler after a delay in
 * onStart, so the refresh runs once the layout exists. The index and the screen's real class must
 * match, or the cast throws ClassCastException.
 */
package com.galnemex.youbasha.ui.YoSettings;

public final class PreviewRunnable implements Runnable {
    /**
     * Selects the cast in run: 0 to 6 map to fixed classes, and any other value, negatives
     * included, falls to the default case.
     */
    public final int screenIndex;
    public final BasePreferenceActivity target;
    
    public PreviewRunnable(final BasePreferenceActivity target, final int screenIndex) {
        this.screenIndex = screenIndex;
        this.target = target;
    }

    /**
     * Each char is handled by its position i mod 4: positions 0 to 2 are XORed with a constant
     * narrowed to char, so only its low 16 bits matter, and position 3 is bitwise negated. A
     * five-char input uses rules 0, 1, 2, 3, 0. Empty input returns an empty string.
     */
    private static String decodeString(String input) {
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c;
            switch (i % 4) {
                case 0:
                    //first char of every group of four
                    c = (char) (chars[i] ^ 0x2e4d0);
                    result.append(c);
                    break;

                case 1:
                    //second char of every group of four
                    c = (char) (chars[i] ^ 0x56cd5508);
                    result.append(c);
                    break;

                case 2:
                    //third char of every group of four
                    c = (char) (chars[i] ^ 0xe2b34a28);
                    result.append(c);
                    break;
                default:
                    //negation of char
                    result.append((char) ~chars[i]);
            }
        }
        return result.toString();
    }
    /**
     * Splits n into its four bytes, XORs each with the constant and reassembles them in the same
     * order. Because each result is masked with 0xFF, the net effect is every byte XORed with the
     * constant's low byte.
     */
    private static int decodeInt(int n) {

        int[] buffer = new int[4];
        buffer[3] = (n >> 24) & 0xFF;
        buffer[2] = (n >> 16) & 0xFF;
        buffer[1] = (n >> 8) & 0xFF;
        buffer[0] = n & 0xFF;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= 0xb6ca01cd;
        }
        return ((buffer[0] & 0xFF) << 0) | ((buffer[1] & 0xFF) << 8) |
                ((buffer[2] & 0xFF) << 16) | ((buffer[3] & 0xFF) << 24);
    }


    @Override
    public final void run() {
        switch (screenIndex) {
            // Index 0 is the only case that calls refreshStyles rather than updatePreview.
            case 0:
                ((UniversalStyle) target).refreshStyles();
                break;

            case 1:
                ((ConvoActionBar) target).updatePreview();
                break;

            case 2:
                ((ConvoBubbleTicks) target).updatePreview();
                break;

            case 3:
                ((ConvoEntry) target).updatePreview();
                break;

            case 4:
                ((HomeFAB) target).updatePreview();
                break;

            case 5:
                ((HomeRows) target).updatePreview();
                break;

            case 6:
                ((HomeStatus) target).updatePreview();
                break;

            default: /* WA widget */
                ((YoWAWidget) target).updatePreview();
                break;
        }
    }
}
