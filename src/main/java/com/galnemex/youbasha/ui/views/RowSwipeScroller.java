/*
 * Animates a swipeable row's horizontal offset frame by frame. startSwipe arms an OverScroller and
 * posts this runnable. Each run advances the scroller, writes the position into the row's
 * mCurrentOffset, lays out the row's children again and reposts itself until the scroll ends. At
 * the end, the callback's row, if there is a callback, is told the swipe finished with the stored
 * scroll type. cancel stops the scroller and drops pending posts.
 */
package com.galnemex.youbasha.ui.views;

import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

final class RowSwipeScroller implements Runnable {
    final YoSwipeableConvRow row;
    private ScrollType edge;
    private long delayMillis;
    private final OverScroller scroller;
    private SwipeCallback callback;

    RowSwipeScroller(YoSwipeableConvRow row, ScrollType edge, SwipeCallback callback, long delayMillis) {
        this.row = row;
        // The linear interpolator makes the offset change at a constant speed across the scroll.
        scroller = new OverScroller(row.getContext(), new LinearInterpolator());
        this.edge = edge;
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 229719));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1479386118));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ 1389272716));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 1852809326;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    /**
     * Scrolls horizontally only (dy is 0) over a fixed 200 ms, and the first frame runs after
     * delayMillis. Example: startX 0 with dx 300 moves from 0 to 300 in 200 ms, about 1.5 units
     * per millisecond.
     */
    final void startSwipe(int startX, int startY, int dx) {
        scroller.startScroll(startX, startY, dx, 0, 200);
        row.postDelayed(this, delayMillis);
    }

    /**
     * forceFinished leaves the scroller where it is and removeCallbacks drops any queued frame. No
     * swipe-finished callback is sent on this path.
     */
    final void cancel() {
        scroller.forceFinished(true);
        row.removeCallbacks(this);
    }

    /**
     * The offset is applied and the views are laid out even on the final pass, so the row rests
     * exactly at the end position before completion is reported. A delay of 0 gives one step per
     * pass of the message queue.
     */
    @Override
    public final void run() {
        final OverScroller scroller = this.scroller;
        final boolean computeScrollOffset = scroller.computeScrollOffset();
        row.mCurrentOffset = scroller.getCurrX();
        row.layoutHelper.layoutViews(row.mCurrentOffset);
        YoSwipeableConvRow.access$1400(row);
        if (computeScrollOffset) {
            row.postDelayed(this, 0L);
            return;
        }
        row.removeCallbacks(this);
        scroller.abortAnimation();
        // Without a callback the swipe ends silently. The finish is reported for callback.row, not
        // for this.row.
        if (callback != null) {
            YoSwipeableConvRow.dispatchSwipeFinished(callback.row, edge);
        }
    }
}
