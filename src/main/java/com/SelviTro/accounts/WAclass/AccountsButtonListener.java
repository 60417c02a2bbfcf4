/*
 * Opens the accounts list when its view is clicked, handing the stored activity and the clicked
 * view to EULA.showAccountsList. The listener only keeps the activity. Two private helpers apply a
 * position-keyed XOR or inversion to a string's chars and a per-byte XOR to an int.
 */
package com.SelviTro.accounts.WAclass;

import android.app.Activity;
import android.view.View;

public final class AccountsButtonListener implements View.OnClickListener {
    /**
     * The activity the list is shown on, fixed at construction.
     */
    public final Activity activity;

    public AccountsButtonListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each char is XORed with the key for its index mod 4; index 3, 7, 11 and so on are
     * bit-inverted instead.
     */
    private static String decryptString(String encrypted) {
        StringBuilder result = new StringBuilder();
        final char[] chars = encrypted.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    // Only the low 16 bits survive the char cast, so 0x4c6c is the key in effect.
                    result.append((char) (chars[i] ^ 0x34c6c));
                    break;
                case 1:
                    result.append((char) (chars[i] ^ 0x581e1995));
                    break;
                case 2:
                    result.append((char) (chars[i] ^ 0x1dccbbaa));
                    break;
                default:
                    result.append((char) ~chars[i]);
                    break;
            }
        }

        return result.toString();
    }

    /**
     * Splits the int into four bytes, XORs each, and joins them in the same order, so applying it
     * twice returns the input.
     */
    private static int xorBytesOfInt(int num) {
        //Convert int to int[] bytes
        int[] ArrayBytes = new int[4];
        ArrayBytes[3] = (num >> 24) & 0xFF;
        ArrayBytes[2] = (num >> 16) & 0xFF;
        ArrayBytes[1] = (num >> 8) & 0xFF;
        ArrayBytes[0] = num & 0xFF;

        //xor int[] elements of bytes
        for (int i = 0; i < ArrayBytes.length; i++) {
            // The later & 0xFF keeps only 0x25, so 0x00000000 becomes 0x25252525.
            ArrayBytes[i] = ArrayBytes[i] ^ 0x5289cd25;
        }

        //convert int[] to int
        num = (ArrayBytes[0] & 0xFF) | ((ArrayBytes[1] & 0xFF) << 8) |
                ((ArrayBytes[2] & 0xFF) << 16) | ((ArrayBytes[3] & 0xFF) << 24);

        return num;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is passed on along with the activity.
        EULA.showAccountsList(this.activity, view);
    }
}
