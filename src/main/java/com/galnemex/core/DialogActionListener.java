/*
 * Handles dialog button presses by an action code held from construction. Codes 0, 1 and 4 to 6,
 * plus any code not listed, dismiss the dialog, and code 2 cancels it. Code 3 deletes a file under
 * yo.datafolder and then calls yo.rebootYo. The listener keeps no other state, so one instance can
 * serve any number of dialogs that need the same action.
 */
package com.galnemex.core;

import android.content.DialogInterface;

import java.io.File;

import NotificationHelper.PathBuilder;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogActionListener(int action) {
        super();
        this.action = action;
    }

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    // Position mod 4 selects one of three XOR constants, and bitwise inversion is
                    // used for every fourth character.
                    builder.append(((char)(chars[index] ^ 0x37de8)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x582d33bc)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0x52a4d49e)));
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
            // Only the mask's low byte affects the result, because of the & 255 on reassembly.
            bytes[index] ^= 0x87afee83;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch(this.action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                // cancel, unlike dismiss, also notifies any OnCancelListener registered on the
                // dialog.
                dialog.cancel();
                return;
            }
            case 3: {
                // The path is the data folder with a fixed name appended through
                // PathBuilder.concat.
                File file = new File(PathBuilder.concat(new StringBuilder(), yo.datafolder, DialogActionListener.decryptString("").intern()));
                // yo.rebootYo is called only when the file existed before the delete. Otherwise
                // nothing happens, and this branch never dismisses the dialog itself.
                if(file.exists()) {
                    file.delete();
                    yo.rebootYo();
                }
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
