/*
 * An image view for conversation rows whose clicks are wired through setCustomOnClickListener.
 * That method does nothing when the row or the listener is null. It hides the view with GONE when
 * the current chat JID contains a decoded marker string. Otherwise it wraps the listener and row
 * in an ActionClickListener of kind 4. The three constructors forward to WaImageView, for creation
 * from code or from XML.
 */
package com.galnemex.core;

import wa.ConversationRow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galnemex.WaImageView;

public class mediapreviewbtn extends WaImageView {

	public static final int defaultMode = 0;

	public mediapreviewbtn(Context ctx) {
		super(ctx);
	}

    public mediapreviewbtn(Context ctx, AttributeSet as) {
        super(ctx, as);
    }

    /**
     * The third argument is the default style attribute, following the View constructor
     * convention.
     */
    public mediapreviewbtn(Context ctx, AttributeSet as, int i) {
        super(ctx, as, i);
    }

    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Characters are masked by position modulo 4, with three XOR constants cut to 16 bits
            // and an inversion at every fourth position.
            int select = i % 4;
            switch (select) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x3dacb));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x5854b82f));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x1d831c4c));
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
        int shuffleKey = 0x58b74b26;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the low byte 0x26 matters, so an input of 0 returns 0x26262626.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

	public void setCustomOnClickListener(ConversationRow shortcutItem, OnClickListener listener) {
		// The two null checks return before anything changes, leaving the view's visibility and
		// any earlier listener as they were.
		if (shortcutItem == null) {
			return;
		}
		if (listener == null) {
			return;
		}
		// getCurr_fJid must return a non-null string here. Nothing in this method makes the view
		// visible again, so once hidden it stays GONE through later calls.
		if (yo.getCurr_fJid().contains(xorDecodeString("").intern())) {
			setVisibility(View.GONE);
			return;
		}
		// Replaces any earlier click listener; 4 is the kind handed to ActionClickListener
		// together with the wrapped listener and row.
		setOnClickListener(new ActionClickListener(listener, shortcutItem, 4));
	}

}
