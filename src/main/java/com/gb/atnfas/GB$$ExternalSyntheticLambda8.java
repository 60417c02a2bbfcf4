/*
 * Wraps one captured object as a Runnable so it can be posted or scheduled, and on run hands that
 * object to GB.lambda$gj$8.
 */
package com.gb.atnfas;

public final /* synthetic */ class GB$$ExternalSyntheticLambda8 implements Runnable {
    /**
     * The single argument captured at construction, passed unchanged as a plain Object on every
     * run.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ GB$$ExternalSyntheticLambda8(Object obj) {
        this.f$0 = obj;
    }

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x8806b67e; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    @Override // java.lang.Runnable
    public final void run() {
        GB.lambda$gj$8(this.f$0);
    }
}
