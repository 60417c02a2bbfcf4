/*
 * Helpers that put a status or contact picture into an ImageView. A thumbnail file is decoded
 * directly when it exists; otherwise the view falls back to the poster's contact photo, and own
 * pictures use the user's number instead of the given id.
 */
package com.galnemex.youbasha.ui.views;

import X._1nJ;
import X._35j;
import X._3QF;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnemex.core.dep;

import java.io.File;

final class StatusImageLoader {

    private StatusImageLoader() {
    }

    static void bindContactPhoto(ImageView view, String jid, boolean own) {
        dep.loadCImage(own ? dep.myNum : jid, view);
    }

    static void loadStatusPreview(_3QF loader, _1nJ cache, ImageView view, ViewGroup root, _35j info) {
        // The poster id is resolved from info and shown as a contact photo.
        bindContactPhoto(view, dep.getJID_t(info.A0B), false);
    }

    static void loadThumbnail(File file, _1nJ cache, ImageView view, _35j info) {
        if (file != null && file.isFile())
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        else
            loadStatusPreview(null, cache, view, null, info);
    }
}
