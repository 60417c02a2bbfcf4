/*
 * Horizontal scroll container for tabs with a static currentPosition shared across the process,
 * plus a text tab that remembers its base title so a badge can be added or removed repeatedly.
 */
package com.galnemex.youbasha.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class FMPagerSlidingTabStrip extends HorizontalScrollView {
    public static int currentPosition;

    public FMPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SingleTab extends TextView {
        private final CharSequence title;

        public SingleTab(Context context, CharSequence title) {
            super(context);
            this.title = title;
            setText(title);
        }

        public void setBadge(String badge) {
            // Example: title "Chats" with badge "3" shows "Chats 3"; a null or empty badge
            // restores plain "Chats".
            setText(badge == null || badge.isEmpty() ? this.title : this.title + " " + badge);
        }
    }
}
