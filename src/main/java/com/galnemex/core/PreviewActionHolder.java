/*
 * Single shared holder for one click listener, reached through current.
 */
package com.galnemex.core;

import android.view.View;

final class PreviewActionHolder {
    static final PreviewActionHolder current = new PreviewActionHolder();

    View.OnClickListener listener;
}
