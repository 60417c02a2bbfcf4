package com.galnemex.core;

import X._1gr;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

public final class VideoButtonClickListener implements View.OnClickListener {
    public final _1gr message;
    public final int action;

    public VideoButtonClickListener(_1gr message, int action) {
        this.message = message;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Context c = v.getContext();
        Intent play = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(c, c.getPackageName() + ".files", _1gr.A02(message)), "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        c.startActivity(play);
    }
}
