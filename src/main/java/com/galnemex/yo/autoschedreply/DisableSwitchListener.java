/*
 * Persists a rule's on/off switch. A checked switch writes disable 0 and an unchecked one writes 1
 * for the row id, opening and closing the shared sqlAdapter around that single update.
 */
package com.galnemex.yo.autoschedreply;

import android.widget.CompoundButton;

public final class DisableSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AutoMessageAdapter adapter;
    public final int disable;
    public final int id;

    public DisableSwitchListener(final AutoMessageAdapter adapter, final int disable, final int id) {
        this.adapter = adapter;
        this.disable = disable;
        this.id = id;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        AutoMessageSQLiteAdapter sqlAdapter = adapter.autoMessage.sqlAdapter;
        sqlAdapter.open();
        sqlAdapter.setDisable(isChecked ? 0 : 1, id);
        sqlAdapter.close();
    }
}
