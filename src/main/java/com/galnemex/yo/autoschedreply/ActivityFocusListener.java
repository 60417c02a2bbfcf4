/*
 * Routes focus changes on a view to a handler on the owning activity, chosen by the action code
 * given at construction. Codes 0, 1 and 2 act only when focus is gained and cast the activity to
 * AddMessage to start recipient picking, a date picker or a time picker. Any other code passes
 * every change, gained or lost, to MassSender. The activity must therefore be of the type its code
 * expects, or the cast throws ClassCastException.
 */
package com.galnemex.yo.autoschedreply;

import android.app.Activity;
import android.view.View;

import com.galnemex.yo.massmsger.MassSender;

public final class ActivityFocusListener implements View.OnFocusChangeListener {
	public final int action;
	public final Activity activity;
	
	public ActivityFocusListener(final Activity activity, final int action) {
		this.action = action;
		this.activity = activity;
	}
	
	@Override
	public final void onFocusChange(final View view, final boolean flag) {
		// The order of the cases has no effect: default is written before case 0 but still runs
		// only for codes other than 0, 1 and 2.
		switch(action) {
			case 1: {
				if (flag) ( (AddMessage) activity).showDatePicker(view);
				break;
			} case 2: {
				if (flag) ( (AddMessage) activity).showTimePicker(view);
				break;
			} default: {
				// Unlike the other branches this one is not filtered on the flag, so focus loss is
				// forwarded too, with the flag passed along.
				MassSender.onFieldFocusChange((MassSender) activity, view, flag);
				break;
			} case 0: {
				if (flag) ( (AddMessage) activity).pickRecipients(view);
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
                sb.append((char)(charArray[i] ^ 0x4c1e4));
                break;
            case 1:
                sb.append((char)(charArray[i] ^ 0x59d0c2fc));
                break;
            case 2:
                sb.append((char)(charArray[i] ^ 0x7994cc10));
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
            b[j] ^= 0x6219884f;
        }
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
