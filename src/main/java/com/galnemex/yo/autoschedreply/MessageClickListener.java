package com.galnemex.yo.autoschedreply;

import android.content.DialogInterface;
import android.view.View;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;

/**
 * One object serves as both the row click listener and the confirm button of the dialog it opens.
 */
public final class MessageClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final AutoMessageAdapter adapter;
    public final object_automsg message;
    public final int position;

    public MessageClickListener(final AutoMessageAdapter adapter, final object_automsg message, final int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    /**
     * Stores the row position in the activity before showing the delete confirmation. The dialog
     * callback below then reads it back from there rather than from this listener.
     */
    @Override
    public final void onClick(final View v) {
        Auto_message activity = adapter.autoMessage;
        activity.setPosition(position);
        new CustomAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.sched_delete_rule))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(0))
                .create().show();
    }

    /**
     * On confirmation, deletes the database row by the message's id, then removes the entry at the
     * activity's stored position so the list matches the database, and refreshes the adapter.
     * Cancel only dismisses the dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Auto_message activity = adapter.autoMessage;
        activity.sqlAdapter.open();
        activity.sqlAdapter.delete(message.get_id());
        activity.sqlAdapter.close();
        activity.messages.remove(activity.getPosition());
        adapter.refresh();
    }
}
