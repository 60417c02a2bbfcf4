// Stand-in for the messenger app's full-screen media viewer fragment: shows the message's picture.
package com.galnemex.mediaview;

import X._1gr;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setClickable(true);
        view.setImageBitmap(BitmapFactory.decodeFile(_1gr.A02(message).getPath()));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        yo.MV_addSaveToMenu(menu, message, this);
    }
}
