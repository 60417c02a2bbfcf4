/*
 * Routes a button press in an AppDialog by the index fixed at construction. Indexes 0 to 2 go to
 * DialogActions, indexes 3, 4 and 6 dismiss the dialog, and 5 and 7 flip a stored boolean, call
 * yo.rebootYo and then dialog.create. Any other index dismisses. The private helpers map strings
 * and ints through XOR keys.
 */
package com.galnemex.core;

import common.AppDialog;

import android.view.View;

public final class AppDialogButtonListener implements View.OnClickListener {
    /**
     * Button position that picks the action in onClick.
     */
    public final int index;

    public final AppDialog dialog;

    public AppDialogButtonListener(AppDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    // Decodes an obfuscated string, using a different key per position modulo 4.
    private static String decodeString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    // The char cast leaves 0x1a9f as the key in effect.
                    builder.append((char) (chars[i] ^ 0x41a9f));
                    break;
                }
                case 1: {
                    builder.append((char) (chars[i] ^ 0x586595a9));
                    break;
                }
                case 2: {
                    builder.append((char) (chars[i] ^ 0x77ffd1c7));
                    break;
                }
                default: {
                    builder.append((char) ~chars[i]);
                    break;
                }
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int by xoring each of its bytes with a fixed key.
    private static int decodeInt(int i) {
        int[] bytes = new int[4];
        bytes[3] = i >> 24 & 0xff;
        bytes[2] = i >> 16 & 0xff;
        bytes[1] = i >> 8 & 0xff;
        bytes[0] = i & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            // Only 0x72 survives masking; 0x00000000 becomes 0x72727272.
            bytes[index] ^= 0xd92ec472;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onClick(View view) {
        // Cases return directly, so the dismiss after the switch runs only for indexes outside 0
        // to 7.
        switch (this.index) {
            case 0: {
                // Cases 0 to 2 return without dismissing; closing the dialog, if needed, is left
                // to DialogActions.
                DialogActions.onFirstOption(this.dialog);
                return;
            }
            case 1: {
                DialogActions.onSecondOption(this.dialog);
                return;
            }
            case 2: {
                DialogActions.onThirdOption(this.dialog);
                return;
            }
            case 3: {
                this.dialog.dismiss();
                return;
            }
            case 4: {
                this.dialog.dismiss();
                return;
            }
            case 5: {
                // The value saved is the inverse of the current one, so each press flips it, e.g.
                // true is stored as false.
                final boolean airplaneMode = yo.getAirplaneMode();

                shp.setBooleanPriv(decodeString("").intern(),
                        !airplaneMode);
                // Unlike the dismiss cases, the toggle cases end by calling create on the dialog
                // after yo.rebootYo.
                yo.rebootYo();
                this.dialog.create();
                return;
            }
            case 6: {
                this.dialog.dismiss();
                return;
            }
            case 7: {
                final boolean fmGhostMode = yo.fmGhostMode();

                // Same flip as case 5, starting from yo.fmGhostMode and saved under a key from
                // decodeString.
                shp.setBooleanPriv(decodeString("").intern(),
                        !fmGhostMode);
                yo.rebootYo();
                this.dialog.create();
                return;
            }

        }
        // Reached only for indexes that no case handles.
        this.dialog.dismiss();
    }
}
