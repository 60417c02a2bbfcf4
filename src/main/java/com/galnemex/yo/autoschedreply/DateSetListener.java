/*
 * Forwards the date chosen in a DatePickerDialog to the static AddMessage.onDateSelected, together
 * with the AddMessage instance this listener was built with, so one shared handler updates that
 * activity.
 */
package com.galnemex.yo.autoschedreply;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	public final AddMessage activity;
	
	public DateSetListener(final AddMessage activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
		// The month comes straight from DatePicker, which counts January as 0, so March arrives as
		// 2; no adjustment is made here.
		AddMessage.onDateSelected(activity, year, month, day);
	}
	
	private static String decryptString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
            case 0:
                sb.append((char)(charArray[i] ^ 0x57ae1));
                break;
            case 1:
                sb.append((char)(charArray[i] ^ 0x5a0cacde));
                break;
            case 2:
                sb.append((char)(charArray[i] ^ 0xa2849369));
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
            b[j] ^= 0xdb56faab;
        }
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
