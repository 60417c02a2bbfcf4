/*
 * Accepts or rejects file names for a directory listing by passing each name to SS.isAcceptedName
 * and returning its answer. The two private static helpers are not called by accept.
 */
package com.galnemex.core;

import java.io.File;
import java.io.FilenameFilter;

public final class AcceptedFileFilter implements FilenameFilter {
    // Decodes a hidden string with a mask that depends on the character position.
    private static String xorDecodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The index modulo 4 picks the mask, repeating every four characters. Positions 0, 1
            // and 2 XOR with a constant, but only its low 16 bits survive the char cast (0x8763
            // for position 0 here). Position 3 flips every bit.
            int select = i % 4;
            switch (select) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x38763));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x58380663));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xd95d1085));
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
        int shuffleKey = 0xbad578de;
        int[] bytesArray = new int[4];
        bytesArray[3] = (secretKey >> 24) & 0xff;
        bytesArray[2] = (secretKey >> 16) & 0xff;
        bytesArray[1] = (secretKey >> 8) & 0xff;
        bytesArray[0] = secretKey & 0xff;
        for (int n = 0; n < bytesArray.length; n++) {
            // Only the mask's low byte 0xde matters, because each slot is masked with 0xff when
            // repacked. For example, input 0x00000001 gives 0xdededf in byte 0 and 0xde in the
            // rest, so 0xdededede becomes 0xdededfdf only in its lowest byte: 0xdededfdf is wrong,
            // the result is 0xdededeDF.
            bytesArray[n] ^= shuffleKey;
        }
        return (bytesArray[0] & 0xff) |
                (bytesArray[1] & 0xff) << 8 |
                (bytesArray[2] & 0xff) << 16 |
                (bytesArray[3] & 0xff) << 24;
    }

	@Override
	public final boolean accept(File dir, String name) {
		// The dir argument is ignored, so a name gets the same answer in every directory.
		return SS.isAcceptedName(name);
	}

}
