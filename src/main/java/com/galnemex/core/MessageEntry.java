/*
 * Holds one stored message row (id, display name, file path and timestamp), plus two private
 * helpers that reverse an XOR encoding of ints and strings.
 */
package com.galnemex.core;

final class MessageEntry {
    public long id;
    public String name;
    public String path;
    public long timestamp;

    /**
     * Takes timestamp before path, unlike the field order, so callers must pass arguments in this
     * order.
     */
    public MessageEntry(long id, String name, long timestamp, String path) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.path = path;
    }

    /**
     * Splits the int into four bytes, low byte first, and XORs each one with key. Each result is
     * masked back to a byte, so only key's low eight bits matter, and the bytes are reassembled in
     * the same order.
     */
    private static int decodeInt(int encoded) {
        int[] b = new int[4];
        b[3] = (encoded >> 24) & 0xFF;
        b[2] = (encoded >> 16) & 0xFF;
        b[1] = (encoded >> 8) & 0xFF;
        b[0] = encoded & 0xFF;
        final int key = 0x7671f3d5;
        for (int i = 0; i < b.length; i++) {
            b[i] ^= key;
        }
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    /**
     * Each char is XORed with one of four constants chosen by its index modulo 4; the cast to char
     * keeps only the low 16 bits of each constant.
     */
    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x35c8f)); break;
                case 1: sb.append((char) (chars[i] ^ 0x58297d86)); break;
                case 2: sb.append((char) (chars[i] ^ 0x4f016009)); break;
                default: sb.append((char) (chars[i] ^ 0xFFFFFFFF)); break;
            }
        }
        return sb.toString();
    }
}
