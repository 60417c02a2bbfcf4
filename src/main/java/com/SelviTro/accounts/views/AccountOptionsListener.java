/*
 * Opens the options dialog for one account when its row control is clicked. Each instance is built
 * for a given AccountRow and account, and on click it calls accountRow.showOptionsDialog with that
 * account and the clicked view. The two private helpers map strings and ints through XOR keys as
 * in the sibling listeners.
 */
package com.SelviTro.accounts.views;

import android.view.View;

import com.SelviTro.accounts.AccountsManager;

public final class AccountOptionsListener implements View.OnClickListener {
    /**
     * Row that owns the dialog; the account is the one that row shows.
     */
    public final AccountRow accountRow;
    public final AccountsManager.Account account;

    public AccountOptionsListener(AccountRow accountRow, AccountsManager.Account account) {
        this.accountRow = accountRow;
        this.account = account;
    }

    /**
     * Builds a string of equal length: chars at index 0, 1 and 2 mod 4 are XORed with a key, and
     * index 3 mod 4 is bit-inverted.
     */
    private static String decryptString(String encrypted) {
        StringBuilder result = new StringBuilder();
        final char[] chars = encrypted.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    // After the char cast the key in effect is 0xd77c.
                    result.append((char) (chars[i] ^ 0x4d77c));
                    break;
                case 1:
                    result.append((char) (chars[i] ^ 0x59d36d42));
                    break;
                case 2:
                    result.append((char) (chars[i] ^ 0xa0ac337e));
                    break;
                default:
                    result.append((char) ~chars[i]);
                    break;
            }
        }

        return result.toString();
    }

    private static int xorBytesOfInt(int num) {
        //Convert int to int[] bytes
        int[] ArrayBytes = new int[4];
        ArrayBytes[3] = (num >> 24) & 0xFF;
        ArrayBytes[2] = (num >> 16) & 0xFF;
        ArrayBytes[1] = (num >> 8) & 0xFF;
        ArrayBytes[0] = num & 0xFF;

        //xor int[] elements of bytes
        for (int i = 0; i < ArrayBytes.length; i++) {
            // Masking leaves 0xbf per byte; for example 0x00000000 becomes 0xbfbfbfbf.
            ArrayBytes[i] = ArrayBytes[i] ^ 0x6ebee5bf;
        }

        //convert int[] to int
        num = (ArrayBytes[0] & 0xFF) | ((ArrayBytes[1] & 0xFF) << 8) |
                ((ArrayBytes[2] & 0xFF) << 16) | ((ArrayBytes[3] & 0xFF) << 24);

        return num;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is passed through to the row.
        this.accountRow.showOptionsDialog(this.account, view);
    }
}
