/*
 * Shows a TimePickerDialog preset to an hour and minute taken from the fragment's arguments,
 * following the device's 12- or 24-hour setting. A listener given through setCallBack receives the
 * chosen time. If none was given and the host activity is AddMessage, a TimeSetListener built for
 * that activity is used instead. setArguments must run before the dialog is created, or the preset
 * hour and minute stay 0.
 */
package com.galnemex.yo.autoschedreply;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

public class TimePickerFragment extends DialogFragment {

    // Listener notified when the user picks a time
    TimePickerDialog.OnTimeSetListener callBack;

    /**
     * Set only by setArguments, and 0 until then.
     */
    private int minute;
    private int hour;

    // Decodes an obfuscated string literal
    static String decodeString(String encoded) {
        final int k = 0x3b09d;
        final int k1 = 0x584633e8;
        final int k2 = 0xe8e28743;
        StringBuilder sb = new StringBuilder();
        char[] encodedchar = encoded.toCharArray();
        // Uses the same four-position cycle as the other decodeString methods, with this class's
        // own keys, and is package-private.
        for (int i = 0; i < encodedchar.length; i++)
            switch(i % 4) {
                case 0:
                    sb.append((char)(encodedchar[i] ^ k));
                    break;
                case 1:
                    sb.append((char)(encodedchar[i] ^ k1));
                    break;
                case 2:
                    sb.append((char)(encodedchar[i] ^ k2));
                    break;
                default:
                    sb.append((char)~encodedchar[i]);
            }
        return sb.toString();
    }

    // Decodes an obfuscated int by XOR-ing each of its bytes
    private static int decodeInt(int encoded) {
        final int key = 0xc2e9b181;
        byte[] encodedArr = new byte[4];
        encodedArr[3] = (byte) ((encoded >> 24) & 0xff);
        encodedArr[2] = (byte) ((encoded >> 16) & 0xff);
        encodedArr[1] = (byte) ((encoded >> 8) & 0xff);
        encodedArr[0] = (byte) (encoded & 0xff);

        for (int i = 0; i < encodedArr.length; i++)
            encodedArr[i] ^= (byte) key;

        return (encodedArr[0] & 0xff) | ((encodedArr[1] & 0xff) << 8) |
                ((encodedArr[2] & 0xff) << 16) | ((encodedArr[3] & 0xff) << 24);
    }

// Create a new instance of TimePickerDialog and return it
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A set callBack always takes priority. With no callBack and a host that is not
        // AddMessage, the dialog gets a null listener.
        return new TimePickerDialog(getActivity(), callBack == null && getActivity() instanceof AddMessage ? new TimeSetListener((AddMessage) getActivity()) : callBack, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    // Reads the initial hour and minute from the arguments
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null here. Bundle.getInt yields 0 for a missing key, so an absent hour
        // or minute presets the dialog to 0.
        hour = args.getInt(decodeString("").intern());
        minute = args.getInt(decodeString("").intern());
    }
    public void setCallBack(TimePickerDialog.OnTimeSetListener listener) {
        callBack = listener;
    }
}
