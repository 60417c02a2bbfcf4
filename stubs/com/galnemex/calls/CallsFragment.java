// Stand-in for the messenger app's calls tab: its call log, keyed by the chat and the call.
package com.galnemex.calls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galnemex.core.yo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CallsFragment extends Fragment {

    public static final LinkedHashMap<String, Object> log = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinkedHashMap<String, Object> calls = new LinkedHashMap<>(log);
        yo.H5CallsN(calls);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>(calls.values())));
        return list;
    }
}
