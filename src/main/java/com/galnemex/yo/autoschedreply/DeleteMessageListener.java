/*
 * Deletes a scheduled message when the dialog button is pressed, using the row position captured
 * at construction. It opens the ListMessages database, deletes the row by the message's id,
 * removes the same entry from the in-memory list, refreshes the list view and closes the database.
 */
package com.galnemex.yo.autoschedreply;

import android.content.DialogInterface;

public final class DeleteMessageListener implements DialogInterface.OnClickListener {
	public final ListMessages activity;
	/**
	 * Fixed when the dialog is built; if the list changes before the click, this may point at
	 * another message or fall out of range.
	 */
	public final int position;
	
	public DeleteMessageListener(final int position, final ListMessages activity) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.db.open();
		// The id must be read before remove() on the next line, or the message that shifted into
		// this position would be deleted instead.
		activity.db.delete(activity.messages.get(position).get_id());
		activity.messages.remove(position);
		activity.updateList();
		activity.db.close();
	}
	
	private static String decryptString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
            case 0:
                sb.append((char)(charArray[i] ^ 0x53525));
                break;
            case 1:
                sb.append((char)(charArray[i] ^ 0x59faf6bf));
                break;
            case 2:
                sb.append((char)(charArray[i] ^ 0x14a81e5a));
                break;
            default:
                sb.append((char) ~charArray[i]);
                break;
            }
        }
        return sb.toString();
    }
	
	
	private static int decryptInt(int i) {
        int[] b = new int[4];
        b[3] = (i >> 24) & 0xFF;
        b[2] = (i >> 16) & 0xFF;
        b[1] = (i >> 8) & 0xFF;
        b[0] = i & 0xFF;
        for (int j = 0; j < b.length; j++) {
            b[j] ^= 0xd9833f9c;
        }
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
