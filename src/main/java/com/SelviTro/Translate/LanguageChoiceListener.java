/*
 * Forwards a click in a language choice dialog to YTranslate.selectLanguage, passing the dialog
 * and the index of the chosen item. One shared instance serves every such dialog, since the
 * listener keeps no state. The private helpers apply per-byte XOR to an int and position-keyed XOR
 * or inversion to a string's chars.
 */
package com.SelviTro.Translate;

import android.content.DialogInterface;

public final class LanguageChoiceListener implements DialogInterface.OnClickListener
     {

    /**
     * Single shared instance; the private constructor prevents others.
     */
    public final static LanguageChoiceListener INSTANCE = new LanguageChoiceListener();

    private LanguageChoiceListener() {
    }

   
	
    private static int decryptInt(int encryptedNumber) {
        int[] numbers = new int[4];

        numbers[3] = (encryptedNumber >> 24) & 0xFF;
        numbers[2] = (encryptedNumber >> 16) & 0xFF;
        numbers[1] = (encryptedNumber >> 8) & 0xFF;
        numbers[0] = encryptedNumber & 0xFF;

        for (int i = 0; i < numbers.length; i++) {
            // Only the low byte 0x9A matters after masking, so 0x00000000 maps to 0x9A9A9A9A and
            // the same call maps it back.
            numbers[i] ^= 0x65DF9A9A;
        }

        return numbers[0] & 0xFF | (numbers[1] & 0xFF) << 8 | (numbers[2] & 0xFF) << 16 | (numbers[3] & 0xFF) << 24;
    }
	
	   /**
	    * Each char is XORed with the key for its position mod 4, except every fourth, which is
	    * bit-inverted and cut to 16 bits.
	    */
	   private static String decryptString(String encryptedText) {
        String result = "";
        char[] chars = encryptedText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    // The cast to char drops the upper bits, leaving 0x43A3 as the key in effect.
                    result += (char) (chars[i] ^ 0x000243A3);
                    break;
                case 1:
                    result += (char) (chars[i] ^ (char) 0x569477DD);
                    break;
                case 2:
                    result += (char) (chars[i] ^ 0x14199568);
                    break;
                default:
                    result += (char) (~chars[i]);
                    break;
            }
        }
        return result;
    }
	

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // `which` is the index of the tapped item, and selectLanguage is given it unchanged.
        YTranslate.selectLanguage(dialog, which);
    }
}
