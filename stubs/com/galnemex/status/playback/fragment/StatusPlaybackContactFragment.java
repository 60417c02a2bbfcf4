// Stand-in for the messenger app's fragment that plays a contact's statuses.
package com.galnemex.status.playback.fragment;

public class StatusPlaybackContactFragment extends StatusPlaybackFragment {

    public void onDialogDismissed() {
        popupShown = false;
        updatePlaybackState();
    }
}
