/*
 * Wraps a call to SS.handle in a Runnable, capturing two ints at construction, so the call can be
 * posted or scheduled and run later on any thread.
 */
package com.galnemex.core;

public final class SSRunner implements Runnable {
    /**
     * Both values are final and reach SS.handle in the order firstArg, then secondArg.
     */
    public final int firstArg;
    public final int secondArg;

    @Override
    public final void run() {
        SS.handle(firstArg, secondArg);
    }

    private static String decodeText(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cArr = s.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (cArr[i] ^ 0x39b0a));
                    break;
                case 1:
                    sb.append((char) (cArr[i] ^ 0x583a4c9c));
                    break;
                case 2:
                    sb.append((char) (cArr[i] ^ 0xdc7fdb04));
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
            decoded_bytes[i] ^= 0x77E25E17;
        return decoded_bytes[0] & 0xFF | ((decoded_bytes[1] & 0xFF) << 8) | ((decoded_bytes[2] & 0xFF) << 16) | ((decoded_bytes[3] & 0xFF) << 24);
    }

    /**
     * _x becomes firstArg and _y becomes secondArg, so swapping them at the call site swaps the
     * arguments handle receives.
     */
    public SSRunner(int _x, int _y) {
        firstArg = _x;
        secondArg = _y;
    }
}
