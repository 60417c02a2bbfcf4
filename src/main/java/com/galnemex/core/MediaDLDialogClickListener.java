/*
 * Routes a dialog button press to MediaDLCustomDialog by the type given at construction. Type 0
 * saves its settings, and any other type reverts its switch. Both paths pass the stored dialog
 * together with the DialogInterface that was pressed. The which argument is forwarded to onSave
 * and onRevert, but neither of them uses it.
 */
package com.galnemex.core;

import android.content.DialogInterface;

public final class MediaDLDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * The dialog object whose static helpers do the real work; it is separate from the
     * DialogInterface delivered to onClick.
     */
    public final MediaDLCustomDialog dialog;

    public MediaDLDialogClickListener(MediaDLCustomDialog dialog, int type) {
        super();
        this.type = type;
        this.dialog = dialog;
    }

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    // The index mod 4 chooses between three XOR constants and plain bitwise
                    // inversion.
                    builder.append(((char)(chars[index] ^ 0x27958)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x56ade487)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0x7891e88c)));
                    break;
                }
                default: {
                    builder.append(((char)(~chars[index])));
                    break;
                }
            }
        }

        return builder.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 255;
        bytes[2] = value >> 16 & 255;
        bytes[1] = value >> 8 & 255;
        bytes[0] = value & 255;
        int index;
        for(index = 0; index < bytes.length; ++index) {
            // Only the mask's low byte affects each masked byte, since results are cut back to 8
            // bits.
            bytes[index] ^= 0x477fa9fb;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch(this.type) {
            case 0: {
                this.onSave(dialog, which);
                return;
            }
        }

        // Reached for every type other than 0, so any non-zero value means revert.
        this.onRevert(dialog, which);
    }

    private void onRevert(DialogInterface dialogInterface, int which) {
        MediaDLCustomDialog.revertSwitch(this.dialog, dialogInterface);
    }

    private void onSave(DialogInterface dialogInterface, int which) {
        MediaDLCustomDialog.saveSettings(this.dialog, dialogInterface);
    }
}
