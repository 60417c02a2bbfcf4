/*
 * Static handlers for three dialog options. Each one only dismisses the AppDialog passed in, so
 * all three options close the dialog with no further action.
 */
package com.galnemex.core;

import com.galnemex.status.playback.fragment.StatusPlaybackContactFragment;

import common.AppDialog;

public final class DialogActions {
    public static StatusPlaybackContactFragment mStatusPlaybackContactFragment;

    private DialogActions() {
    }

    static void onFirstOption(AppDialog dialog) {
        dialog.dismiss();
    }

    static void onSecondOption(AppDialog dialog) {
        dialog.dismiss();
    }

    static void onThirdOption(AppDialog dialog) {
        dialog.dismiss();
    }
}
