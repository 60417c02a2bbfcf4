/*
 * Handles a pick from a three-item dialog by opening CustomChats with a one-letter mode extra
 * chosen by the picked item's position.
 */
package com.gb.atnfas;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnemex.HomeActivity;

class ChatListDialogListener implements DialogInterface.OnClickListener{
    final HomeActivity activity;

    ChatListDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positions 0, 1 and 2 map to the mode values "p", "n" and "a" under the same extra key.
        // Any other value, such as one of the negative button constants, matches no case and
        // starts nothing.
        switch (which) {
            case 0:
                Intent start1 = new Intent(activity, CustomChats.class);
                start1.putExtra(GB.decodeText(229), "p");
                // Each branch also puts an empty string under the second key, so CustomChats
                // receives both extras whichever item was picked.
                start1.putExtra(GB.decodeText(230), "");
                activity.startActivity(start1);
                break;
            case 1:
                Intent start2 = new Intent(activity, CustomChats.class);
                start2.putExtra(GB.decodeText(229), "n");
                start2.putExtra(GB.decodeText(230), "");
                activity.startActivity(start2);
                break;
            case 2:
                Intent start3 = new Intent(activity, CustomChats.class);
                start3.putExtra(GB.decodeText(229), "a");
                start3.putExtra(GB.decodeText(230), "");
                activity.startActivity(start3);
                break;
        }
    }
}
