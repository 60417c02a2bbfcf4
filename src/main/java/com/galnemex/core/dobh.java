package com.galnemex.core;

public class dobh {
    public static final int MAX_CHUNK_LENGTH = 8191;

    public static String getString(long purpose, String[] chunks) {
        long mixed = rah.next(rah.seed(purpose & 0x00000000ffffffffL));

        long mixed2 = rah.next(mixed);
        int off = (int) (((purpose >>> 32) ^ (mixed >>> 32 & 0x0000ffff) ^ (mixed2 >>> 16 & 0xffff0000)));

        // The length is hidden in the character at the start offset
        mixed2 = rah.next(mixed2) ^ ((long) chunks[off / MAX_CHUNK_LENGTH].charAt(off % MAX_CHUNK_LENGTH) << 32);
        int length = (int) ((mixed2 >>> 32) & 0x0000ffff);

        char[] result = new char[length];
        int resultOff = 0;
        long mixed3 = mixed2;
        while (resultOff < length) {
            mixed3 = rah.next(mixed3);
            int j = off + resultOff + 1;
            char c = chunks[j / MAX_CHUNK_LENGTH].charAt(j % MAX_CHUNK_LENGTH);
            mixed3 ^= ((long) c << 32);
            c = (char) ((mixed3 >>> 32) & 0x0000ffff);
            result[resultOff++] = c;
        }
        return new String(result);
    }

    private static String decodeString(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    chars[i] ^= 0x3564e;
                    break;
                case 1:
                    chars[i] ^= 0x581f1800;
                    break;
                case 2:
                    chars[i] ^= 0x1f550c0a;
                    break;
                default:
                    chars[i] = (char) ~chars[i];
                    break;
            }
            output.append(chars[i]);
        }
        return output.toString();
    }

    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x16c4e5a;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
