/*
 * Carries a payload object, an int and a kind so that one of three UI jobs can run later. Kind 0
 * casts the payload to an ActionBar and gives it a solid background of colour intArg. Kind 1 casts
 * it to an ActionMenuItemView and tints its left compound drawable. Any other kind shows a toast
 * of the payload text, then plays the ringtone URI stored in a preference if one is set. The
 * two-argument constructor always picks the toast branch.
 */
package com.galnemex.core;

import androidx.appcompat.app.ActionBar;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.galnemex.youbasha.task.utils;

public final class DeferredAction implements Runnable  {

    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The index is widened to long before the comparisons, but the selection is the same
            // four-way cycle with three XOR masks and a bit inversion.
            long select = i % 4;
            if (select == 0) {
                decoded.append((char) (chars[i] ^ 0x42dbc));
            } else if (select == 1) {
                decoded.append((char) (chars[i] ^ 0x58716387));
            } else if (select == 2) {
                decoded.append((char) (chars[i] ^ 0x857e12b2));
            } else {
                decoded.append((char) ~chars[i]);
            }
        }
        return decoded.toString();
    }

    // XORs every byte of the value with the low byte of the mask.
    private static int scrambleInt(int secretKey) {
        int shuffleKey = 0x4c83a081;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the low byte 0x81 matters, so an input of 0 returns 0x81818181.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

	/**
	 * Colour for kinds 0 and 1; in the toast branch it is passed as createToast's second argument.
	 */
	public final int intArg;

    public final int kind;
	public final Object payload;

	/**
	 * Kind is fixed at 2, so run takes the default toast-and-ringtone branch with text as the
	 * payload.
	 */
	public DeferredAction(int i, String text) {
		this.kind = 2;
		this.intArg = i;
		this.payload = text;
	}

	public DeferredAction(Object obj, int i, int kind) {
		this.kind = kind;
		this.payload = obj;
		this.intArg = i;
	}

	@Override
	public final void run() {
		Object obj = payload;
		int i = intArg;
		switch (kind) {
			// The payload must be an ActionBar here, or the cast throws ClassCastException.
			case 0: {
				((ActionBar) obj).setBackgroundDrawable(new ColorDrawable(i));
				break;
			}
			// Index 0 of getCompoundDrawables is the left drawable, so the item must have one set;
			// SRC_ATOP recolours it with the colour in intArg.
			case 1: {
				((ActionMenuItemView) obj).getCompoundDrawables()[0].setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
				break;
			}
			default:
				String s = (String) obj;
				utils.createToast(yo.getCtx(), i, 1, s, false, null);
                // s is reused to hold the preference value once the toast has been shown; an empty
                // preference skips the ringtone.
                s = shp.getPrefString(xorDecodeString("").intern());
                if (!s.equals("")) {
                    Ringtone r = RingtoneManager.getRingtone(yo.getCtx(), Uri.parse(s));
                    // getRingtone can return null for a URI it cannot resolve; the length check
                    // also skips one-character values.
                    if (r != null && s.length() > 1) {
                        r.play();
                    }
                }
		}
	}

}
