/*
 * Runnable that captures a type string, a jid and a message, and on run may pass the jid and
 * message to GB.sendMessage, depending on the mode string GB.access$300 returns for the type. Mode
 * "b" forwards unconditionally, "c" only when the jid ends in "@s.whatsapp.net", and "g" only when
 * it ends in "@g.us"; any other mode sends nothing.
 */
package com.gb.atnfas;

class GB$26 implements Runnable {
    final String val$type;
    final String val$jid;
    final String val$message;

    GB$26(String type, String jid, String message) {
        this.val$type = type;
        this.val$jid = jid;
        this.val$message = message;
    }

    /**
     * Splits the int into four bytes, XORs each with the constant and joins them again; because
     * every byte is masked with 0xFF on the way back, only the constant's lowest byte affects the
     * result.
     */
    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0xBE86A39C;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void run() {
        String mode = GB.access$300(this.val$type);
        // Stays -1 when no case below matches, so the second switch hits no case and nothing is
        // sent.
        byte choice = -1;
        // Switching on hashCode and then calling equals works like a string switch: 99, 103 and 98
        // are the hash codes of "c", "g" and "b", and equals rejects other strings with the same
        // hash. A null mode would throw here.
        switch(mode.hashCode()) {
            case 99:
                if (mode.equals("c")) {
                    choice = 1;
                }
                break;
            case 103:
                if (mode.equals("g")) {
                    choice = 2;
                }
                break;
            case 98:
                if (mode.equals("b")) {
                    choice = 0;
                }
        }

        switch(choice) {
            case 0:
                GB.sendMessage(this.val$jid, this.val$message);
                break;
            case 1:
                if (this.val$jid.endsWith("@s.whatsapp.net")) {
                    GB.sendMessage(this.val$jid, this.val$message);
                }
                break;
            case 2:
                if (this.val$jid.endsWith("@g.us")) {
                    GB.sendMessage(this.val$jid, this.val$message);
                }
        }
    }
}
