/*
 * Menu listener for actions on selected messages: kind 0 shares the selection as media and kind 3
 * copies text. Other kinds do nothing and report the click as unhandled.
 */
package com.galnemex.core;

import wa.FMessage;

import android.view.MenuItem;

import java.util.Collection;

public final class SelectionMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Collection<FMessage> selected;
    public final int kind;

    public SelectionMenuListener(Collection<FMessage> selected, int kind) {
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                return Conversation.multipleMediaShare(this.selected);
            case 3:
                // An empty selection, or a first message without text, returns false and leaves
                // the click unhandled.
                if (this.selected.isEmpty()) {
                    return false;
                }
                // Only the first message in the collection's iteration order is copied; any other
                // selected messages are ignored.
                final String text = this.selected.iterator().next().getText();
                if (text == null) {
                    return false;
                }
                Conversation.copySelection(text, Conversation.activeConversation);
                return true;
            default:
                return false;
        }
    }
}
