/*
 * Closes the dialog whose button was clicked; code 0 and every other code both dismiss it, so the
 * action value does not change what happens.
 */
package com.galnemex.yo.autoschedreply;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Only selects between branches that behave the same way.
	 */
	public final int action;
	
	public DismissDialogListener(final int action) {
		this.action = action;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch(action) {
			default: {
				dialog.dismiss();
				break;
			} case 0: {
				dialog.dismiss();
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
                sb.append((char)(charArray[i] ^ 0x2ade6));
                break;
            case 1:
                sb.append((char)(charArray[i] ^ 0x56bd68dd));
                break;
            case 2:
                sb.append((char)(charArray[i] ^ 0xad92f22d));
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
            b[j] ^= 0x5803ef04;
        }
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
