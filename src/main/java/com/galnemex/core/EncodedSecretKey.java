/*
 * Implements javax.crypto.SecretKey with no stored state: the algorithm name, raw key bytes and
 * format all come from decoded constant strings. getEncoded Base64-decodes one of them with flag 0
 * (Base64.DEFAULT), so every call returns a new byte array. Every instance reports identical
 * values.
 */
package com.galnemex.core;

import android.util.Base64;

import javax.crypto.SecretKey;

final class EncodedSecretKey implements SecretKey {
    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Same position-cycled masking as the other helpers; the char cast keeps only the low
            // 16 bits of each constant.
            long select = i % 4;
            if (select == 0) {
                decoded.append((char) (chars[i] ^ 0x3abe4));
            } else if (select == 1) {
                decoded.append((char) (chars[i] ^ 0x5845b7e9));
            } else if (select == 2) {
                decoded.append((char) (chars[i] ^ 0xe8b7af10));
            } else {
                decoded.append((char) ~chars[i]);
            }
        }
        return decoded.toString();
    }

    // XORs every byte of the value with the low byte of the mask.
    private static int scrambleInt(int secretKey) {
        int shuffleKey = 0xdd6f12b5;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the low byte 0xb5 survives the repacking.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

    @Override
    public final String getAlgorithm() {
		// intern makes repeated calls return one canonical String instance.
		return xorDecodeString("").intern();
	}

    @Override
    public final byte[] getEncoded() {
        // If the decoded text is malformed Base64, Base64.decode throws IllegalArgumentException,
        // which reaches the caller.
        return Base64.decode(xorDecodeString("").intern(), 0);
	}

	@Override
	public final String getFormat() {
		return xorDecodeString("").intern();
	}

}
