/*
 * Shows a date picker dialog that starts at the year, month and day taken from the fragment's
 * arguments and allows only today or later. setArguments copies the three ints into fields, so the
 * arguments have to be set before the dialog is created. A listener given through setCallBack is
 * used if present; otherwise the host activity is cast to AddMessage and wrapped in a
 * DateSetListener.
 */
package com.galnemex.yo.autoschedreply;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    private int year;
    private int month;
    private int day;
    /**
     * Null until setCallBack is called, and while it stays null the default listener built from
     * the host activity is used.
     */
    DatePickerDialog.OnDateSetListener callBack;

    private static int decodeInt(int encoded) {
        int mask = 0xd4466dd8;
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= mask;
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * Package-private, so other classes in this package can call it.
     */
    static String decodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0 -> decoded.append((char) (chars[i] ^ 0x33bfb));
                case 1 -> decoded.append((char) (chars[i] ^ 0x581bf1a4));
                case 2 -> decoded.append((char) (chars[i] ^ 0x1bdf057d));
                default -> decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    /**
     * When callBack is null the host activity must be an AddMessage, or the cast throws
     * ClassCastException. month is passed unchanged, so it follows DatePickerDialog's zero-based
     * months, where 0 is January.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Create a new instance of DatePickerDialog and return it

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), callBack != null ? callBack : new DateSetListener((AddMessage) getActivity()), year, month, day);

        // The minimum date is fixed when the dialog is built and does not advance while the dialog
        // stays open.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());


        return dialog;

    }

    /**
     * args must not be null, or getInt throws NullPointerException. A missing key gives 0 from
     * getInt.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        this.year = args.getInt(decodeString("").intern());
        this.month = args.getInt(decodeString("").intern());
        this.day = args.getInt(decodeString("").intern());

    }

    /**
     * Takes effect only if called before onCreateDialog, because an existing dialog keeps the
     * listener it was created with.
     */
    public void setCallBack(DatePickerDialog.OnDateSetListener onDate) {
        this.callBack = onDate;
    }

}
