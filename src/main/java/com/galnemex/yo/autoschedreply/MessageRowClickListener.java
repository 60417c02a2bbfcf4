/*
 * Handles clicks on a message row and its delete icon for the row position fixed at construction.
 * Action 0 copies the message's text, id, recipients, date, repeat label and time into an Intent
 * and starts AddMessage with it. Any other action shows a confirmation dialog: OK deletes through
 * DeleteMessageListener, and cancel only dismisses.
 */
package com.galnemex.yo.autoschedreply;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.yo;

public final class MessageRowClickListener implements View.OnClickListener {
	public final MessageListAdapter adapter;
	public final int position;
	public final int action;
	
	public MessageRowClickListener(final MessageListAdapter adapter, final int position, final int action) {
		this.action = action;
		this.adapter = adapter;
		this.position = position;
	}
	
	
	
	@Override
	public final void onClick(final View view) {
		switch(action) {
			case 0: {
				// open the message for editing
				Intent i = new Intent(adapter.activity, AddMessage.class);
				i.putExtra(decryptString("").intern(), decryptString("").intern());
				String text = adapter.activity.messages.get(position).getText();
				i.putExtra(decryptString("").intern(), text);
				// The same list entry is read again by position; text above came from it too, so
				// both reflect the list at click time.
				object_alert msg = adapter.activity.messages.get(position);
				int message_id = msg.get_id();
				i.putExtra(decryptString("").intern(), message_id);
				i.putExtra(decryptString("").intern(), msg.getRecipients());
				i.putExtra(decryptString("").intern(), msg.getDate());
				i.putExtra(decryptString("").intern(), msg.getRepeatLabel());
				i.putExtra(decryptString("").intern(), msg.getTime());
				// The id is added a second time, under the key this call produces.
				i.putExtra(decryptString("").intern(), msg.get_id());
				
				adapter.activity.startActivity(i);
				break;
			} default: {
				// ask before deleting the message
				AlertDialog.Builder builder = new CustomAlertDialogBuilder(adapter.activity);
				// The title is resolved through yo.getString when the click happens. Because
				// DeleteMessageListener holds position and the activity, the deletion applies to
				// the list as it stands when OK is pressed.
				builder.setTitle(yo.getString(decryptString("").intern()))
				.setPositiveButton(android.R.string.ok, new DeleteMessageListener(position, adapter.activity))
				.setNegativeButton(android.R.string.cancel, new DismissDialogListener(0))
				.create().show();
				break;
			} 
		}
    }
	
	
	
	/**
	 * Same per-index mapping as the adapter's helper, but with its own three XOR constants;
	 * position 3 is still complemented and the length is unchanged.
	 */
	static String decryptString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
            case 0:
                sb.append((char)(charArray[i] ^ 0x58688));
                break;
            case 1:
                sb.append((char)(charArray[i] ^ 0x5a1795a0));
                break;
            case 2:
                sb.append((char)(charArray[i] ^ 0xd25c9eff));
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
            b[j] ^= 0xd5230f42;
        }
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
