/*
 * Relays a dialog button press back to the list adapter, carrying the row holder captured at
 * construction so the adapter's static handleDialogClick knows which row the dialog belongs to.
 * Both references are final, so one listener instance stays bound to one adapter and one row for
 * its whole life.
 */
package com.galnemex.youbasha.ui.views;

import android.content.DialogInterface;

public final class AdapterDialogListener implements DialogInterface.OnClickListener {
    public final CustomListAdapter adapter;
    public final ViewHolder holder;

    public AdapterDialogListener(CustomListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 279855));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1484004804));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ -1398763865));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 1820248973;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    /**
     * Both the dialog and the button index are ignored, so a positive, negative or neutral button
     * wired to this listener triggers the same handler with the stored adapter and holder.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomListAdapter.handleDialogClick(adapter, holder);
    }
}
