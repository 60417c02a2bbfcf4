/*
 * Packs an activity, a JID and a selector into a Runnable so that a Conversation lock-label
 * routine can run later. run dispatches on kind: 0 calls refreshLockLabel, 1 calls
 * updateLockLabel, and any other value calls syncLockLabel. Each call receives the stored activity
 * and JID.
 */
package com.galnemex.core;

import android.app.Activity;

public final class ConversationRunnable implements Runnable {

    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The index modulo 4 cycles through three XOR masks and a full bit inversion; the char
            // cast keeps only each mask's low 16 bits.
            int select = i % 4;
            switch (select) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x57791));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x5a0c3cdd));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xa25acce2));
                    break;
                default:
                    decoded.append((char) ~chars[i]);
                    break;
            }
        }
        return decoded.toString();
    }

    // XORs every byte of the value with the low byte of the mask.
    private static int scrambleInt(int secretKey) {
        int shuffleKey = 0xbb5a2a3;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        // Only the low byte 0xa3 matters. For example, 0x000000ff becomes 0xa3a3a35c, since 0xff ^
        // 0xa3 = 0x5c and each zero byte becomes 0xa3.
        for (int n = 0; n < bytesArray.length; n++) {
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

	/**
	 * All three fields are final and set in the constructor, so run uses the values captured when
	 * the runnable was built.
	 */
	public final Activity activity;
	public final String jid;
	/**
	 * Selector for run; every value other than 0 and 1 falls to the syncLockLabel branch.
	 */
	public final int kind;

	public ConversationRunnable(Activity activity, String jid, int kind) {
		this.kind = kind;
		this.activity = activity;
        this.jid = jid;
    }

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				Conversation.refreshLockLabel(this.activity, jid);
				break;
			case 1:
				Conversation.updateLockLabel(this.activity, jid);
				break;
			default:
				Conversation.syncLockLabel(this.activity, jid);
		}
	}

}
