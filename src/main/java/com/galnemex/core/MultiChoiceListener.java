/*
 * Handles checkbox toggles in a multi-choice dialog by the type given at construction. Type 0
 * casts choices to MediaDLCustomDialog and records the toggle there through
 * MediaDLCustomDialog.setChoice. Any other type casts choices to a String array. It then writes
 * the checked state under the key at the clicked index through shp.setBooleanPriv.
 */
package com.galnemex.core;

import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final int type;
    /**
     * Either a MediaDLCustomDialog or a String array, depending on type; a mismatch throws
     * ClassCastException on the first toggle.
     */
    public final Object choices;

    public MultiChoiceListener(Object choices, int type) {
        super();
        this.type = type;
        this.choices = choices;
    }

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    // A different XOR constant applies at positions 0, 1 and 2 of each group of
                    // four, and inversion at position 3.
                    builder.append(((char)(chars[index] ^ 0x424b1)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x58706f4d)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0x84004d7f)));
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
            bytes[index] ^= 0x9310eac;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        switch(this.type) {
            case 0: {
                this.onMediaChoice(((MediaDLCustomDialog)this.choices), which, isChecked);
                return;
            }
        }

        this.onPrefChoice(((String[])this.choices), which, isChecked);
    }

    private void onPrefChoice(String[] keys, int which, boolean isChecked) {
        // which indexes keys directly, so the array must list keys in the dialog's item order. For
        // example, a click on item 2 writes keys[2], and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        shp.setBooleanPriv(keys[which], isChecked);
    }

    private void onMediaChoice(MediaDLCustomDialog dialog, int which, boolean isChecked) {
        MediaDLCustomDialog.setChoice(dialog, which, isChecked);
    }
}
