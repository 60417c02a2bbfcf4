/*
 * Passes every checked-change event of a radio group on to SecPrivacy.onRadioChecked, together
 * with the SecPrivacy instance and a fixed option number. One static handler can then serve
 * several groups, which it tells apart by that number.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.widget.RadioGroup;

public final class SecPrivacyRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SecPrivacy privacy;
    /**
     * Identifies which group this listener belongs to. It is fixed at construction and never
     * changes per event.
     */
    public final int option;

    public SecPrivacyRadioListener(SecPrivacy privacy, int option) {
        this.privacy = privacy;
        this.option = option;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // The id is the newly checked button's view id. RadioGroup passes -1 when the selection is
        // cleared, and that value is forwarded unchanged.
        SecPrivacy.onRadioChecked(privacy, option, id);
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodeRadioText(String raw) {
        StringBuilder out = new StringBuilder();
        char[] arr = raw.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x0004443D));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x587415C4));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0xAC9FA2C5));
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
            bytes[i] = bytes[i] ^ 0x1C72A5B8;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
