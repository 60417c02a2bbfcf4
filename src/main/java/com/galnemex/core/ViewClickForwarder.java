package com.galnemex.core;

import android.content.DialogInterface;
import android.view.View;

public final class ViewClickForwarder implements DialogInterface.OnClickListener {
    public final View.OnClickListener listener;
    public final View view;
    public final int kind;

    public ViewClickForwarder(View.OnClickListener listener, View view, int kind) {
        this.listener = listener;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                this.listener.onClick(this.view);
                return;
        }
    }
}
