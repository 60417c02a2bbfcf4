// Stand-in for the messenger app's chat-list fragment.
package com.galnemex.conversationslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.galnemex.collections.observablelistview.ObservableListView;
import com.galnemex.core.yo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ConversationsFragment extends Fragment {

    public LinkedHashSet A2u = new LinkedHashSet();
    public ChatsStore chatsStore = new ChatsStore();
    public Object chatsFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        yo.setConversationsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(savedInstanceState, inflater, container);
    }

    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        ObservableListView list = new ObservableListView(inflater.getContext());
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<Object>(inflater.getContext(),
                android.R.layout.simple_list_item_1, getConversationRows()));
        return list;
    }

    public List getConversationRows() {
        return new ArrayList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        yo.addHiOpt(menu, this);
    }
}
