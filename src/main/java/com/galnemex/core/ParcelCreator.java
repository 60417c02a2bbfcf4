/*
 * Supplies the Parcelable.Creator that rebuilds PrefSavedState objects. createFromParcel passes
 * the parcel straight to the PrefSavedState constructor, which does all the reading. newArray
 * allocates a typed array of the requested size. The constructor's reads must follow the order in
 * which the state was written.
 */
package com.galnemex.core;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            long select = i % 4;
            if (select == 0) {
                decoded.append((char) (chars[i] ^ 0x509cc));
            } else if (select == 1) {
                decoded.append((char) (chars[i] ^ 0x59ec6721));
            } else if (select == 2) {
                decoded.append((char) (chars[i] ^ 0xe0067ec7));
            } else {
                decoded.append((char) ~chars[i]);
            }
        }
        return decoded.toString();
    }

    // XORs every byte of the value with the low byte of the mask.
    private static int scrambleInt(int secretKey) {
        int shuffleKey = 0xefab52bb;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the low byte 0xbb matters; an input of 0 returns 0xbbbbbbbb.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }
    
    @Override
    public final Object createFromParcel(Parcel in) {
		// The constructor advances the parcel's read position itself, so nothing should be read
		// from the parcel before this call.
		return new PrefSavedState(in);
	}

	@Override
	public final Object[] newArray(int size) {
		// Elements start as null, and the size is used exactly as given.
		return new PrefSavedState[size];
	}

}
