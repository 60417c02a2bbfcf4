package com.galnemex.core;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {
    public final int action;

    public TitleClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        yo.openHiddenChats();
    }
}
