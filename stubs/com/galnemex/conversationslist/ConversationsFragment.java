// Stand-in for the messenger app's chat-list fragment.
package com.galnemex.conversationslist;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.galnemex.collections.observablelistview.ObservableListView;
import com.galnemex.core.yo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import core.ChatRow;
import core.MessageRecord;

public class ConversationsFragment extends Fragment {

    public LinkedHashSet A2u = new LinkedHashSet();
    public ChatsStore chatsStore = ChatsStore.get();
    public Object chatsFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            Object chat = parent.getItemAtPosition(position);
            A2u.add(chat instanceof ChatRow ? ((ChatRow) chat).record.jid : chat);
            row.startActionMode(selection);
            return true;
        });
        return list;
    }

    public List getConversationRows() {
        List rows = new ArrayList();
        for (MessageRecord chat : chatsStore.chats)
            if (!yo.H3T(chat.jid, getContext()) && yo.H3P(chat.jid))
                rows.add(chat.jid);
        return rows;
    }

    private final ActionMode.Callback selection = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            yo.addHiOpt(menu, ConversationsFragment.this);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            A2u.clear();
        }
    };
}
