/*
 * Row click handler that opens the editor for the bound message through
 * AutoMessageAdapter.openEditor. Only action 1 is handled; other codes do nothing.
 */
package com.galnemex.yo.autoschedreply;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    public final AutoMessageAdapter adapter;
    public final object_automsg message;
    public final int action;

    public EditClickListener(final AutoMessageAdapter adapter, final object_automsg message, final int action) {
        this.adapter = adapter;
        this.message = message;
        this.action = action;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 1:
                AutoMessageAdapter.openEditor(adapter, message);
                break;
        }
    }
}
