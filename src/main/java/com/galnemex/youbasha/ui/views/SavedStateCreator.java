/*
 * Parcelable creator that rebuilds FloatingActionsMenu.SavedState from a Parcel and allocates
 * arrays of that type. The parcel is passed unread to the SavedState constructor, so that
 * constructor must read the fields in the order they were written.
 */
package com.galnemex.youbasha.ui.views;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

    // Method to decrypt Strings

    private static String decryptString(String str) {
        // Each char is XORed with one of three keys chosen by index mod 4, or complemented when
        // the index mod 4 is 3. Only the low 16 bits of each key take effect.
        StringBuilder decrypted = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decrypted.append((char) (chars[i] ^ 0x224e3));
                    break;
                case 1:
                    decrypted.append((char) (chars[i] ^ 0x5690db8c));
                    break;
                case 2:
                    decrypted.append((char) (chars[i] ^ 0x1078f204));
                    break;
                default:
                    decrypted.append((char) (~chars[i]));
                    break;
            }
        }
        return decrypted.toString();
    }
    //Decryption method for integers

    private static int decryptInt(int value) {
        // XORs every byte with the low byte of the key, keeping byte order. A second call undoes
        // the first.
        int b0 = (value & 0xFF);
        int b1 = ((value >> 8) & 0xFF);
        int b2 = ((value >> 16) & 0xFF);
        int b3 = ((value >> 24) & 0xFF);
        int[] bytes = {b0, b1, b2, b3};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x22f72c88;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FloatingActionsMenu.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given length. A negative size throws
        // NegativeArraySizeException.
        return new FloatingActionsMenu.SavedState[size];
    }
}
