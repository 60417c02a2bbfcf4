/*
 * Carries one deferred call for a StatusVideoSplitter item: run() passes the stored target and
 * index to one of two static methods chosen by action. Action 0 selects applyItem, and every other
 * value, negative or large, selects updateItem.
 */
package com.galnemex.core;

public final class DispatchRunnable
        implements Runnable {

    public final int action;
    public final StatusVideoSplitter target;
    public final int index;

    /**
     * The parameter order is target, index, action, which differs from the field order, so callers
     * must pass action last.
     */
    public DispatchRunnable(StatusVideoSplitter target, int index, int action) {
        this.action = action;
        this.target = target;
        this.index = index;
    }

    // Reverses the per-position character XOR applied to obfuscated strings.
    private static String decodeString(String obf) {
        StringBuilder sb = new StringBuilder();
        char[] chars = obf.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ (int) 0x2731f));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ (int) 0x56ad0ae9));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ (int) 0x772122a6));
                    break;
                default:
                    sb.append((char) ~chars[i]);
            }
        }
        return sb.toString();
    }

    // XORs each byte of the value with the low byte of a fixed mask.
    private static int decodeInt(int encodedValue) {
        int[] arr = new int[4];
        arr[3] = (encodedValue >> 0x18) & 0xff;
        arr[2] = (encodedValue >> 0x10) & 0xff;
        arr[1] = (encodedValue >> 0x8) & 0xff;
        arr[0] = encodedValue & 0xff;
        // The XOR result is masked to its low byte below, so only 0xd6 from this constant reaches
        // the output.
        int xorVal = 0xe3e9aed6;
        for (int i = 0; i < arr.length; i++) arr[i] = arr[i] ^ xorVal;
        return (arr[0] & 0xff) | (arr[1] & 0xff) << 8 | (arr[2] & 0xff) << 0x10 | (arr[3] & 0xff) << 0x18;
    }

    @Override
    public final void run() {
        // Nothing is read from the target here; both static methods receive it and the index
        // unchanged.
        switch (action) {
            case 0:
                StatusVideoSplitter.applyItem(target, index);
                break;
            default:
                StatusVideoSplitter.updateItem(target, index);
        }

    }
}
