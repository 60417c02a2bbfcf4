/*
 * Handles clicks on AddMessage's buttons by action code. Code 0 runs the activity's back handling.
 * Every other code saves the form: saveEditedMessage when the activity's isEdited flag is set, and
 * saveNewMessage otherwise. The flag is read at click time, so it must be set before the user can
 * press save.
 */
package com.galnemex.yo.autoschedreply;

import android.view.View;

public final class AddMessageClickListener implements View.OnClickListener {
	public final AddMessage addMessage;
	public final int action;
	
	public AddMessageClickListener(final AddMessage addMessage, final int action) {
		this.action = action;
		this.addMessage = addMessage;
	}
	
	@Override
	public final void onClick(final View v) {
		switch(action)
		{
			case 0: {
				addMessage.onBackPressed();
				break;
			} default: {
				// The clicked view is handed to whichever save method runs, so both must accept
				// the button that triggered them.
				if (!addMessage.isEdited) addMessage.saveNewMessage(v);
				else addMessage.saveEditedMessage(v);
				break;
			} 
		}
	}
	
	
	private static String decryptString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
            case 0:
                sb.append((char)(charArray[i] ^ 0x36775));
                break;
            case 1:
                sb.append((char)(charArray[i] ^ 0x582ad077));
                break;
            case 2:
                sb.append((char)(charArray[i] ^ 0x50a66aca));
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
            b[j] ^= 0xe34ba90a;
        }
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
