package com.galnemex.core;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewPostRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewPostRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.view instanceof TextView) {
                    ((TextView) this.view).setTextColor(Conversation.dateColor);
                }
                return;
            default:
                if (this.view instanceof ImageView) {
                    ((ImageView) this.view).setColorFilter(Conversation.headerTextColor, PorterDuff.Mode.SRC_ATOP);
                }
        }
    }
}
