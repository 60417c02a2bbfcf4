/*
 * Wires two buttons in an activity's layout to account actions. _onCreate finds each button by a
 * resource id resolved through yo.getID from names passed through decryptString, and attaches a
 * listener bound to the activity. showAccountsList hands the activity to the shared accounts
 * manager.
 */
package com.SelviTro.accounts.WAclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.SelviTro.accounts.Utils;
import com.galnemex.wds.components.button.WDSButton;
import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.YoSettings.BaseSettingsActivity;

@SuppressLint("AppCompatCustomView")
public class EULA extends BaseSettingsActivity {

    /**
     * Reverses a per-position character scramble. Positions 0, 1 and 2 of every group of four are
     * XORed with a key, and only the key's low 16 bits (0xAAA1, 0x8003, 0x93CB) survive the char
     * cast. Position 3 is bitwise inverted. Each step is its own inverse, so applying the method
     * twice returns the input. Callers intern() the result to get the pooled instance.
     */
    private static String decryptString(String encrypted) {
        StringBuilder result = new StringBuilder();
        final char[] chars = encrypted.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    result.append((char) (chars[i] ^ 0x4aaa1));
                    break;
                case 1:
                    result.append((char) (chars[i] ^ 0x59c48003));
                    break;
                case 2:
                    result.append((char) (chars[i] ^ 0x6bec93cb));
                    break;
                default:
                    result.append((char) ~chars[i]);
                    break;
            }
        }

        return result.toString();
    }

    static void showAccountsList(Activity activity, View v) {
        Utils.getAccountsManager().showAccountsList(activity);
    }

    public static void _onCreate(Activity activity) {
        {
            // findViewById returns null when the view is absent, and the button is then left
            // without a listener. A view that is not a WDSButton makes the cast throw
            // ClassCastException.
            View button = activity.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
            if (button != null) {
                ((WDSButton) button).setOnClickListener(new AccountsButtonListener(activity));
            }
        }
        {
            // Same lookup pattern as above, with its own null guard, so either button can be
            // missing independently of the other.
            View button = activity.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
            if (button != null) {
                ((WDSButton) button).setOnClickListener(new RestoreButtonListener(activity));
            }
        }
    }

    /**
     * The & 0xFF masks leave only the key's low byte 0x84, so each byte of num is XORed with 0x84.
     * For example, 0x00000001 becomes 0x84848485.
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
            ArrayBytes[i] = ArrayBytes[i] ^ 0xc7108784;
        }

        //convert int[] to int
        num = (ArrayBytes[0] & 0xFF) | ((ArrayBytes[1] & 0xFF) << 8) |
                ((ArrayBytes[2] & 0xFF) << 16) | ((ArrayBytes[3] & 0xFF) << 24);

        return num;
    }
}
