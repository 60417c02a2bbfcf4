// Stand-in for the messenger app's full-screen media viewer fragment.
package com.galnemex.mediaview;

import X._1gr;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.fragment.app.Fragment;

import com.galnemex.core.yo;

public class MediaViewFragment extends Fragment {

    public _1gr message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        yo.MV_addSaveToMenu(menu, message, this);
    }
}
