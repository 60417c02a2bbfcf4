/*
 * Runnable that waits 30 seconds on the thread running it and then calls GB.access$1000 with the
 * captured target and type.
 */
package com.gb.atnfas;

class GB$39 implements Runnable {
    final Object val$target;
    final int val$type;

    GB$39(Object target, int type) {
        this.val$target = target;
        this.val$type = type;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0x096C98E9;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void run() {
        try {
            // This blocks its thread for 30000 ms, so running it on the UI thread would freeze the
            // UI for that time.
            Thread.sleep(30000L);
            GB.access$1000(this.val$target, this.val$type);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
