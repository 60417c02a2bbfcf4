package com.galnemex.youbasha.colorPicker;

public interface ColorSelectorView$OnColorChangedListener {
    private static String decryptString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x4a8cb));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x59c46d9b));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x6be0cd32));
                    break;

                default:
                    decoded.append((char) (~chars[i]));
                    break;
            }
        }
        return decoded.toString();
    }

    private static int xorIntBytes(int value) {
        int[] key = new int[4];
        key[3] = (value >> 24) & 0xFF;
        key[2] = (value >> 16) & 0xFF;
        key[1] = (value >> 8) & 0xFF;
        key[0] = value & 0xFF;

        for (int i = 0; i < key.length; i++) {
            key[i] ^= 0x7ec4c1ed;
        }

        return (key[0] & 0xFF) |
                ((key[1] & 0xFF) << 8) |
                ((key[2] & 0xFF) << 16) |
                ((key[3] << 24) & 0xFF000000);
    }

    void colorChanged(int color);
}
