/*
 * Runnable that starts the stored animation on the view when run, so the start can be posted to
 * happen after layout or a delay.
 */
package com.galnemex.core;

import android.view.View;
import android.view.animation.Animation;

public final class StartAnimationTask implements Runnable {
    public final View view;
    public final Animation animation;
    public final int action;

    public StartAnimationTask(View view, Animation animation, int action) {
        this.view = view;
        this.animation = animation;
        this.action = action;
    }

    @Override
    public final void run() {
        view.startAnimation(animation);
    }
}
