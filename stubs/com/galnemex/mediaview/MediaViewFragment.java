// Stand-in for the messenger app's full-screen media viewer fragment.
package com.galnemex.mediaview;

import androidx.fragment.app.Fragment;

public class MediaViewFragment extends Fragment {
}
