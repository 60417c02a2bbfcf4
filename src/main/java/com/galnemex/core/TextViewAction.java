/*
 * Defers one of two Conversation treatments of a TextView. Kind 0 calls
 * Conversation.hideNameIfPrivate on the view. Any other kind calls yo.setDelIcon with false and
 * then Conversation.paintDelIcon, in that order, on the same view.
 */
package com.galnemex.core;

import android.widget.TextView;

public final class TextViewAction implements Runnable {

    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The index modulo 4 selects among three XOR masks, each cut to its low 16 bits by the
            // char cast, and a bit inversion.
            int select = i % 4;
            switch (select) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x47279));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x588c9aaf));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xebc61c7a));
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
        int shuffleKey = 0x77e60b58;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the low byte 0x58 matters; an input of 0 returns 0x58585858.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

    /**
     * Zero picks the name branch; every non-zero value, negatives included, picks the delete-icon
     * branch.
     */
    public final int kind;
	public final TextView view;

	public TextViewAction(TextView view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public final void run() {
		// paintDelIcon runs only after setDelIcon(view, false) has returned, so it sees the view
		// as that call left it.
		if (this.kind != 0) {
			yo.setDelIcon(this.view, false);
			Conversation.paintDelIcon(this.view);
		} else {
			Conversation.hideNameIfPrivate(this.view);
		}
	}

}
