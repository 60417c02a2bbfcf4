/*
 * Edge swipe to close a Conversation screen. The host forwards touch events to onTouchEvent. A
 * press within 24 dp of the left edge starts tracking, moves slide the window's decor view right
 * by the finger distance, and lifting animates it either fully off screen or back to 0. The
 * animation callback finishes the activity without a transition once the view reaches its full
 * width.
 */
package com.galnemex.youbasha.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.galnemex.youbasha.task.utils;

public class SwipeBackController {
    private final Activity activity;
    /**
     * Width of the edge zone, 24 dp converted by utils.dimenInDP.
     */
    private final int edge;
    private float startX;
    private boolean tracking;

    public SwipeBackController(com.galnemex.Conversation activity) {
        this.activity = activity;
        this.edge = utils.dimenInDP(24);
    }

    private View content() {
        return activity.getWindow().getDecorView();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each down decides afresh whether this gesture is a swipe; returning false leaves
                // the down for normal handling.
                tracking = event.getX() <= edge;
                startX = event.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                // Clamped at 0, so dragging left of the start point never shifts the content left.
                content().setTranslationX(Math.max(0, event.getX() - startX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                final View content = content();
                // Past a third of the width the swipe completes, otherwise it snaps back. With
                // width 1080, a release at 400 animates to 1080 and one at 300 animates to 0.
                final float target = content.getTranslationX() > content.getWidth() / 3f ? content.getWidth() : 0;
                final ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationX(), target);
                animator.addUpdateListener(a -> updateSwipeAnimation(this, activity, a));
                animator.start();
                return true;
            // Other actions, such as extra pointers, are consumed only while a swipe is being
            // tracked.
            default:
                return tracking;
        }
    }

    static void updateSwipeAnimation(SwipeBackController controller, Activity activity, ValueAnimator animator) {
        final View content = controller.content();
        final float x = (Float) animator.getAnimatedValue();
        content.setTranslationX(x);
        // x > 0 stops a zero-width view from finishing at 0, and isFinishing prevents a second
        // finish call. The 0,0 transition drops the exit animation because the view has already
        // slid off.
        if (x > 0 && x >= content.getWidth() && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
