/*
 * Shows the updates screen, whose layout is resolved by name at runtime. The two public methods
 * that take a View have the signature Android uses for layout onClick handlers. checkForUpdates
 * calls yo.cup only when app.checkInternetNow reports a connection, and otherwise shows a toast.
 * openChangelog constructs a changelog with this activity.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galnemex.core.yo;
import com.galnemex.youbasha.app;
import com.galnemex.youbasha.task.changelog;

public class Updates extends BaseSettingsActivity {
	
	/**
	 * Uses the same per-position XOR and negate scheme as the other settings screens, with its own
	 * constants.
	 */
	private static String decodeString(String input) {
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c;
            switch (i % 4) {
                case 0:
                    //first char of every group of four
                    c = (char) (chars[i] ^ 0x3061f);
                    result.append(c);
                    break;

                case 1:
                    //second char of every group of four
                    c = (char) (chars[i] ^ 0x56dae5bf);
                    result.append(c);
                    break;

                case 2:
                    //third char of every group of four
                    c = (char) (chars[i] ^ 0x15d6210e);
                    result.append(c);
                    break;
                default:
                    //negation of char
                    result.append((char) ~chars[i]);
            }
        }
        return result.toString();
    }
    /**
     * Net effect is every byte of n XORed with the constant's low byte, because each result is
     * masked with 0xFF.
     */
    private static int decodeInt(int n) {

        int[] buffer = new int[4];
        buffer[3] = (n >> 24) & 0xFF;
        buffer[2] = (n >> 16) & 0xFF;
        buffer[1] = (n >> 8) & 0xFF;
        buffer[0] = n & 0xFF;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= 0xf1871035;
        }
        return ((buffer[0] & 0xFF) << 0) | ((buffer[1] & 0xFF) << 8) |
                ((buffer[2] & 0xFF) << 16) | ((buffer[3] & 0xFF) << 24);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        final String resName = decodeString("");
        // Unlike the preference screens, this one extends BaseSettingsActivity and calls
        // super.onCreate directly.
        super.onCreate(savedInstanceState);
        setContentView(yo.getID(resName.intern(), decodeString("").intern()));

    }
    
    public void checkForUpdates(View v) {
        // The connection is checked first, so offline taps never reach yo.cup.
        if (app.checkInternetNow())
            yo.cup(this, true);
        else
            Toast.makeText(this, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
    }

    public void openChangelog(View v) {
        new changelog(this);
    }
    

}
