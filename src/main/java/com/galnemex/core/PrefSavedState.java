/*
 * Stores two ints, a selected position and a scroll offset, with a Preference's base saved state
 * so they survive parceling. The Parcel constructor and writeToParcel must keep the same order,
 * with the super state first.
 */
package com.galnemex.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

final class PrefSavedState
        extends Preference.BaseSavedState {
    /**
     * Android finds the unparceling factory through a public static field named exactly CREATOR;
     * ParcelCreator supplies the instances.
     */
    public static final Parcelable.Creator<PrefSavedState> CREATOR = new ParcelCreator();
    /**
     * Package-private, so the owning preference can set both fields before saving and read them
     * after a restore.
     */
    int selectedPosition;
    int scrollOffset;

    public PrefSavedState(Parcel in) {
        super(in);
        // The read order matches the writes in writeToParcel; swapping either pair would exchange
        // the two values on restore.
        selectedPosition = in.readInt();
        scrollOffset = in.readInt();
    }

    // Reverses the per-position character XOR applied to obfuscated strings.
    private static String decodeString(String obf) {
        StringBuilder sb = new StringBuilder();
        char[] chars = obf.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ (int) 0x5f040));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ (int) 0x5a36f3f9));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ (int) 0x3da367eb));
                    break;
                default:
                    sb.append((char) ~chars[i]);
            }
        }
        return sb.toString();
    }

    // XORs each byte of the value with the low byte of a fixed mask.
    private static int decodeInt(int encodedValue) {
        int[] arr = new int[4];
        arr[3] = (encodedValue >> 0x18) & 0xff;
        arr[2] = (encodedValue >> 0x10) & 0xff;
        arr[1] = (encodedValue >> 0x8) & 0xff;
        arr[0] = encodedValue & 0xff;
        // Only the low byte 0x61 of this mask reaches the result after the & 0xff below.
        int xorVal = 0x54616561;
        for (int i = 0; i < arr.length; i++) arr[i] = arr[i] ^ xorVal;
        return (arr[0] & 0xff) | (arr[1] & 0xff) << 8 | (arr[2] & 0xff) << 0x10 | (arr[3] & 0xff) << 0x18;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectedPosition);
        dest.writeInt(this.scrollOffset);
    }
}
