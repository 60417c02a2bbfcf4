/*
 * Handles both buttons of the dialog that specPrivacy.action builds. Kind 0, wired to OK there,
 * calls specPrivacy.enableSetting. Any other kind, wired to Cancel, calls
 * specPrivacy.dismissDialog with the dialog.
 */
package com.galnemex.youbasha.ui.activity;

import android.content.DialogInterface;

public final class SpecPrivacyClickListener implements DialogInterface.OnClickListener {
    /**
     * Any value other than 0 takes the cancel path.
     */
    public final int kind;
    public final specPrivacy privacy;

    public SpecPrivacyClickListener(specPrivacy privacy, int kind) {
        this.kind = kind;
        this.privacy = privacy;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // No explicit dismiss is needed here, because an AlertDialog closes itself after a
                // button click.
                specPrivacy.enableSetting(this.privacy);
                return;
            default:
                specPrivacy.dismissDialog(this.privacy, dialogInterface);
        }
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x36158));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x5829F9AA));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x4F2C362A));
                    break;
                default:
                    decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int mixIntBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;
        
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x23DA5EEC;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
