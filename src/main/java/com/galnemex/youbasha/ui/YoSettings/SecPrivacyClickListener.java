/*
 * Click handler for the SecPrivacy screen, where the position fixed at construction picks the
 * action run against the stored activity. Some positions call static SecPrivacy handlers, one
 * shows a recovery question dialog and one shows a two-item list dialog whose choice goes to
 * DialogActionListener. Two private helpers turn an int or a string into another value by XOR.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.AlertDialog;
import android.view.View;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.lockV2.RecoveryQuestion;

public final class SecPrivacyClickListener implements View.OnClickListener {

    public final int position;
    public final SecPrivacy privacy;

    public SecPrivacyClickListener(SecPrivacy privacy, final int position) {
        this.position = position;
        this.privacy = privacy;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                SecPrivacy.onFirstOptionClick(privacy);
                break;
            case 1:
                SecPrivacy.onSecondOptionClick(privacy);
                break;
            case 2:
                // RecoveryQuestion may return null, and then no dialog is shown.
                AlertDialog.Builder builder = RecoveryQuestion.setRecoveryQuestionDialog(privacy);
                if (builder != null)
                    builder.show();
                break;
            case 3:
                // Both labels come from yo.getString, using keys produced by decodeString; intern
                // returns the pooled String equal to each key.
                CharSequence[] items = new CharSequence[]{
                        yo.getString(decodeString("").intern()),
                        yo.getString(decodeString("").intern())
                };
                // DialogActionListener gets the privacy activity and code 3; as a setItems
                // listener it also receives the index of the chosen item.
                new CustomAlertDialogBuilder(privacy).setItems(items, new DialogActionListener(privacy, 3)).create().show();
                break;
            default:
                SecPrivacy.onLastOptionClick(privacy);
        }
    }

    /**
     * Splits the input into four bytes, XORs each with the key, and puts them back in the same
     * order. Each result is masked to 8 bits, so only the key's low byte 0xfc matters: input
     * 0x000000ff gives bytes 0x03, 0xfc, 0xfc, 0xfc, which makes 0xfcfcfc03.
     */
    private static int decodeInt(int input) {
        final int key = 0xec3fbffc;
        final int[] numbers = new int[4];
        numbers[3] = (input >> 24) & 0xFF;
        numbers[2] = (input >> 16) & 0xFF;
        numbers[1] = (input >> 8) & 0xFF;
        numbers[0] = input & 0xFF;
        for (int i = 0; i < numbers.length; ++i) {
            numbers[i] ^= key;
        }
        return (numbers[0] & 0xFF) | ((numbers[1] & 0xFF) << 8) | ((numbers[2] & 0xFF) << 16) | ((numbers[3] & 0xFF) << 24);
    }

    // Each character is XORed with a key chosen by its position modulo 4; the fourth is bit-inverted.
    private static String decodeString(String input) {
        final StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            switch (i % 4) {
                case 0:
                    // The char cast keeps only the low 16 bits of each key, so the keys in effect
                    // are 0x045d, 0x359e and 0x96be; 'A' (0x41) at index 0 becomes 0x041c.
                    builder.append((char) (chars[i] ^ 0x4045d));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5863359e));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x50fa96be));
                    break;
                default:
                    // Bitwise NOT flips all 16 bits of the char, so 0x0041 becomes 0xffbe.
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

}
