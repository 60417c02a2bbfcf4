/*
 * Reacts to a button press in a call dialog for a Conversation screen. The kind fixed at
 * construction picks the behaviour. Kind 0 calls makeCall(true) whatever button was pressed. Any
 * other kind branches on the pressed index: 0 calls makeCall(false), 1 starts an activity for a
 * URI built from a decoded prefix plus the stripped Conversation.currentJid, and other indices do
 * nothing.
 */
package com.galnemex.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class CallDialogListener implements DialogInterface.OnClickListener {

    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Same position-cycled masking as elsewhere, with different constants; the char cast
            // keeps only the low 16 bits of each, for example 0xeeff at position 1.
            int select = i % 4;
            switch (select) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x3f722));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x5857eeff));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x44d0c3a3));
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
        int shuffleKey = 0x7d629bd6;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the low byte 0xd6 survives the repacking, so an input of 0 comes back as
            // 0xd6d6d6d6.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

	/**
	 * Screen whose makeCall is invoked; it is held for as long as the listener lives.
	 */
	public final com.galnemex.Conversation conversation;
	/**
	 * Zero ignores which; every other value, negatives included, branches on which.
	 */
	public final int kind;

	public CallDialogListener(com.galnemex.Conversation conversation, int kind) {
		this.kind = kind;
		this.conversation = conversation;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0:
				conversation.makeCall(true);
				break;
			default:
				if (which == 0) {
					conversation.makeCall(false);
				} else if (which == 1) {
					// The JID is read at click time, not at construction, so it reflects whichever
					// chat is current when the button is pressed.
					String otherJid = yo.stripJID(Conversation.currentJid);
                    String uri = xorDecodeString("").intern();
					// If no activity handles the intent, ActivityNotFoundException is caught and
					// the click ends quietly; both paths return at once.
					try {
                        // Both the intent action and the URI prefix come from decoded constants;
                        // the URI is the prefix followed directly by the stripped JID.
                        conversation.startActivity(new Intent(xorDecodeString("").intern(), Uri.parse(new StringBuilder(uri).append(otherJid).toString())));
                        return;
                    } catch (ActivityNotFoundException anfe) {
                        return;
                    }
				}
		}
	}

}
