/*
 * List adapter over the chat ids whose calls are marked as custom-blocked. Each row shows the
 * contact's name and picture with a checked box. Tapping a row asks for confirmation, and a yes
 * clears the block flag, removes the id from the list the adapter was given and refreshes the
 * rows.
 */
package com.galnemex.youbasha.ui.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.dep;
import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.activity.CallsPrivacy;

import java.util.List;

public class CustomListAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The caller's own list is used as is, so removals made here also change it.
     */
    private final List<String> jids;

    public CustomListAdapter(Activity activity, List<String> jids) {
        this.activity = activity;
        this.jids = jids;
    }

    static void handleItemClick(CustomListAdapter adapter, ViewHolder holder) {
        new CustomAlertDialogBuilder(adapter.activity)
                .setTitle(holder.title.getText())
                .setMessage(R.string.you_custom_remove)
                .setPositiveButton(android.R.string.yes, new AdapterDialogListener(adapter, holder))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /**
     * The block is cleared before the id leaves the list, so stored state and displayed rows
     * agree; notifyDataSetChanged then redraws the list.
     */
    static void handleDialogClick(CustomListAdapter adapter, ViewHolder holder) {
        CallsPrivacy.setContactCustomBlocked(holder.getJid(), false);
        adapter.jids.remove(holder.getJid());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return jids.size();
    }

    @Override
    public Object getItem(int position) {
        return jids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, together with a new holder that remembers the
        // row's id.
        View row = LayoutInflater.from(activity).inflate(R.layout.you_custom_list_row, parent, false);
        ViewHolder holder = new ViewHolder(row);
        holder.jid = jids.get(position);
        // The id is stripped by yo.stripJID before the name lookup, while the picture is loaded
        // with the full id.
        holder.title.setText(dep.getContactName(yo.stripJID(holder.jid)));
        holder.checkBox.setChecked(true);
        dep.loadCImage(holder.jid, holder.icon);
        row.setOnClickListener(new ActionClickListener(this, holder, 2));
        return row;
    }
}
