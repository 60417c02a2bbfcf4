/*
 * Handles a button click for an AppDialog. Action 0 dismisses the dialog, and any other action
 * switches night mode through yo.setNightMode and then calls create() on the same dialog.
 */
package com.galnemex.youbasha.ui.YoSettings;

import common.AppDialog;

import android.view.View;

import com.galnemex.core.yo;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * The one dialog that both branches act on.
     */
    public final AppDialog dialog;
    /**
     * Fixed at construction. Only 0 means dismiss.
     */
    public final int action;

    public DialogButtonClickListener(AppDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every value other than 0, negatives included, goes to the night-mode branch.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                // Night mode is switched before create() is called, and this path does not dismiss
                // the dialog.
                yo.setNightMode();
                this.dialog.create();
                return;
        }
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodeButtonText(String raw) {
        StringBuilder out = new StringBuilder();
        char[] arr = raw.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x0004BF89));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x59D0AC5E));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0x79888DAC));
                    break;
                default:
                    out.append((char) (~arr[i]));
                    break;
            }
        }
        return out.toString();
    }

    // XORs each byte of the value with the low byte of the mask.
    private static int unmaskInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x0454B133;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
