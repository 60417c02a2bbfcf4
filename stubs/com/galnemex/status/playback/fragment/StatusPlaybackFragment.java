// Stand-in for the messenger app's fragment that plays one status.
package com.galnemex.status.playback.fragment;

public class StatusPlaybackFragment extends StatusPlaybackBaseFragment {

    public boolean playing;

    public void updatePlaybackState() {
        playing = isResumed() && !popupShown;
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlaybackState();
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlaybackState();
    }
}
