/*
 * Radio-group handler for AutoMsg. Action 0 passes the checked button id to updateMessageField.
 * Any other code passes it to setRecipientFilter.
 */
package com.galnemex.yo.autoschedreply;

import android.widget.RadioGroup;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AutoMsg activity;
    public final int action;

    public CheckedChangeListener(final AutoMsg activity, final int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        switch (action) {
            case 0:
                AutoMsg.updateMessageField(activity, checkedId);
                break;
            default:
                AutoMsg.setRecipientFilter(activity, checkedId);
                break;
        }
    }
}
