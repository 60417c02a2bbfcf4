/*
 * Handles the two buttons of the SavedCollections screen, choosing the behaviour by the action
 * code given at construction. Code 0 calls the activity's onBackPressed. Any other code starts
 * MassSender with a single boolean extra set to true and no collection key, unlike a launch from a
 * collection row, which passes key, name and jids.
 */
package com.galnemex.yo.massmsger;

import android.content.Intent;
import android.view.View;

public final class SavedCollectionsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The activity is both the Intent's context and the component that starts MassSender.
     */
    public final SavedCollections collections;

    public SavedCollectionsClickListener(SavedCollections savedCollections, int action) {
        this.action = action;
        this.collections = savedCollections;
    }


    /**
     * XORs each char with one of four constants chosen by the index modulo 4. The cast to char
     * keeps the low 16 bits.
     */
    private static String decodeString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x3a8e4));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x583bbfa0));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xde326aff));
                    break;
                default:
                    decoded.append((char) (chars[i] ^ -1));
                    break;
            }
        }
        return decoded.toString();
    }

    private static int xorInt(int i) {
        int[] bytes = {i & 255, (i >> 8) & 255, (i >> 16) & 255, (i >> 24) & 255};
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes[i2] = bytes[i2] ^ 0xb2fa25a6;
        }
        return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.collections.onBackPressed();
                return;
            // Every non-zero code, including negatives, takes this branch.
            default:
                SavedCollections collection = this.collections;
                Intent mSender = new Intent(collection, MassSender.class);
                String editColl = decodeString("");
                mSender.putExtra(editColl.intern(), true);
                collection.startActivity(mSender);
                return;
        }
    }
}
