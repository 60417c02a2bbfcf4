/*
 * Handles the confirming button for deleting an account by calling the stored row's deleteAccount
 * with the stored account, the dialog and the button index. The row and account are set once at
 * construction and are public and final. The private helpers follow the same char and byte XOR
 * scheme as the other listeners, with different keys.
 */
package com.SelviTro.accounts.views;

import android.content.DialogInterface;

import com.SelviTro.accounts.AccountsManager;

public final class DeleteAccountListener implements DialogInterface.OnClickListener {
    public final AccountRow accountRow;
    public final AccountsManager.Account account;

    public DeleteAccountListener(AccountRow accountRow, AccountsManager.Account account) {
        this.accountRow = accountRow;
        this.account = account;
    }

    /**
     * Output length equals input length; position mod 4 chooses one of three XOR keys or bit
     * inversion.
     */
    private static String decryptString(String encrypted) {
        StringBuilder result = new StringBuilder();
        final char[] chars = encrypted.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    // Truncation to char leaves 0x8244 as the key in effect.
                    result.append((char) (chars[i] ^ 0x48244));
                    break;
                case 1:
                    result.append((char) (chars[i] ^ 0x588e6cbf));
                    break;
                case 2:
                    result.append((char) (chars[i] ^ 0xed96bb20));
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
            // The & 0xFF keeps 0xd0 from the key, so 0x00000001 becomes 0xd0d0d0d1.
            ArrayBytes[i] = ArrayBytes[i] ^ 0x98a7e8d0;
        }

        //convert int[] to int
        num = (ArrayBytes[0] & 0xFF) | ((ArrayBytes[1] & 0xFF) << 8) |
                ((ArrayBytes[2] & 0xFF) << 16) | ((ArrayBytes[3] & 0xFF) << 24);

        return num;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The row receives the dialog so it can close it along with the deletion.
        this.accountRow.deleteAccount(this.account, dialogInterface, i);
    }
}
