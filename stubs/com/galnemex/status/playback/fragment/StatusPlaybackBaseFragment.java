// Stand-in for the messenger app's base fragment of the status playback screen.
package com.galnemex.status.playback.fragment;

import androidx.fragment.app.Fragment;

public class StatusPlaybackBaseFragment extends Fragment {

    public boolean popupShown;
}
