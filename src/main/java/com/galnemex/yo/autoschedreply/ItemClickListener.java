/*
 * Callback that receives the clicked view and the position passed with it. It also carries private
 * static helpers using the same byte and character XOR scheme as the other classes; because they
 * are private, only the interface's own code can call them.
 */
package com.galnemex.yo.autoschedreply;

import android.view.View;

public interface ItemClickListener {

   /**
    * Implementers get the clicked view together with the position value the caller passes along
    * with it.
    */
   void onItemClick(View v, int position);

   /**
    * XORs each of the four bytes with the mask and keeps 8 bits of each, so only the mask's lowest
    * byte changes the value.
    */
   private static int decodeInt(int encoded) {
       int mask = 0xd4a29e5d;
       int[] bytes = new int[4];
       bytes[3] = (encoded >> 24) & 0xFF;
       bytes[2] = (encoded >> 16) & 0xFF;
       bytes[1] = (encoded >> 8) & 0xFF;
       bytes[0] = encoded & 0xFF;
       for (int i = 0; i < bytes.length; i++) bytes[i] ^= mask;
       return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
   }

   /**
    * Positions 0 to 2 of each group of four are XORed with their own constant, position 3 is
    * inverted, and the length is unchanged.
    */
   private static String decodeString(String encoded) {
       StringBuilder decoded = new StringBuilder();
       char[] chars = encoded.toCharArray();
       for (int i = 0; i < chars.length; i++) {
           switch (i % 4) {
               case 0 -> decoded.append((char) (chars[i] ^ 0x4f180));
               case 1 -> decoded.append((char) (chars[i] ^ 0x59dfca87));
               case 2 -> decoded.append((char) (chars[i] ^ 0xae611b43));
               default -> decoded.append((char) (~chars[i]));
           }
       }
       return decoded.toString();
   }
}
