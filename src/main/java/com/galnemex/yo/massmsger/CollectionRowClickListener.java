/*
 * Routes clicks on a saved-collection row to the adapter. Each instance holds the adapter, the
 * row's holder and an action code, and onClick uses the code to either open the collection in the
 * sender screen or ask to delete it. CollectionsAdapter.getView creates two instances per row:
 * code 0 for the whole row and code 1 for its action icon.
 */
package com.galnemex.yo.massmsger;

import android.view.View;

public final class CollectionRowClickListener implements View.OnClickListener {
    public final CollectionsAdapter adapter;
    /**
     * Code 0 opens the collection in MassSender. Any other value, not just 1, shows the delete
     * confirmation.
     */
    public final int action;
    /**
     * The holder is shared with the row's view tag, so onClick acts on whatever collection the
     * holder was last loaded with.
     */
    public final CollectionViewHolder holder;

    public CollectionRowClickListener(CollectionsAdapter collectionsAdapter, CollectionViewHolder collectionViewHolder, int action) {
        this.action = action;
        this.adapter = collectionsAdapter;
        this.holder = collectionViewHolder;
    }

    /**
     * Each char is XORed with one of four constants, picked by its index modulo 4. The cast to
     * char keeps only the low 16 bits of each result.
     */
    private static String decodeString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x2314e));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x56923d61));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x12201840));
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
            bytes[i2] = bytes[i2] ^ 0xa535f4e;
        }
        return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                CollectionsAdapter.openInSender(this.adapter, this.holder);
                return;
            default:
                CollectionsAdapter.confirmDelete(this.adapter, this.holder);
                return;
        }
    }
}
