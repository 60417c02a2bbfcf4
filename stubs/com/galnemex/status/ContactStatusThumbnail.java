// Stand-in for the messenger app's status thumbnail (a contact photo ringed by seen/unseen arcs).
package com.galnemex.status;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ContactStatusThumbnail extends ImageView {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int seenColor;
    private int unseenColor;
    private int unseenCount;
    private int totalCount;

    public ContactStatusThumbnail(Context context) {
        super(context);
        init();
    }

    public ContactStatusThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void seen(int color) {
        seenColor = color;
        invalidate();
    }

    public void unseen(int color) {
        unseenColor = color;
        invalidate();
    }

    public void a(int unseen, int total) {
        unseenCount = unseen;
        totalCount = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalCount <= 0)
            return;
        float half = ring.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        float sweep = 360f / totalCount;
        for (int i = 0; i < totalCount; i++) {
            ring.setColor(i < totalCount - unseenCount ? seenColor : unseenColor);
            canvas.drawArc(bounds, -90 + i * sweep, sweep, false, ring);
        }
    }
}
