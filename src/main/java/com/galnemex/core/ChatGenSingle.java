/*
 * Lists the stored message entries for one chat and member, one row per entry name. onCreate reads
 * the title and two identifiers from the launching intent, loads entries through
 * DbQueries.getEntries and hands them to SingleUserMessagesAdapter. Each row the adapter builds
 * gets an ActionClickListener for its entry.
 */
package com.galnemex.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChatGenSingle extends Activity {
    String jid;
    String memberJid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        setTitle(intent.getStringExtra(ChatShareClickListener.decodeString("").intern()));
        this.jid = intent.getStringExtra(ChatShareClickListener.decodeString("").intern());
        this.memberJid = intent.getStringExtra(ChatShareClickListener.decodeString("").intern());
        // A null result becomes an empty list, so the adapter always gets a non-null list and the
        // ListView simply shows no rows.
        List<MessageEntry> entries = DbQueries.getEntries(this.jid, this.memberJid);
        if (entries == null) {
            entries = new ArrayList<>();
        }
        final ListView list = new ListView(this);
        list.setAdapter(new SingleUserMessagesAdapter(this, entries));
        setContentView(list);
    }

    /**
     * Uses the platform simple_list_item_1 row, so each row is a single TextView with id text1.
     */
    static class SingleUserMessagesAdapter extends ArrayAdapter<MessageEntry> {
        static int mode;
        final ChatGenSingle activity;

        SingleUserMessagesAdapter(ChatGenSingle activity, List<MessageEntry> entries) {
            super(activity, android.R.layout.simple_list_item_1, android.R.id.text1, entries);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The superclass reuses convertView and fills text1 with the item's toString(). The
            // next line then overwrites that text with the entry's name.
            final View row = super.getView(position, convertView, parent);
            final MessageEntry info = getItem(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(info.name);
            // A new listener is attached on every bind, so a reused row always acts on the entry
            // now at its position.
            row.setOnClickListener(new ActionClickListener(this, info, 0));
            return row;
        }
    }
}
