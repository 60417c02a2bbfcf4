/*
 * Image view that draws a segmented ring around itself, one arc per status, with seen ones in the
 * subtitle colour and unseen ones in the accent colour.
 */
package com.galnemex.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StatusImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int unseen;
    private int total;

    public StatusImageView(Context context) {
        this(context, null);
    }

    public StatusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Stores both counts and requests a redraw; a total of 0 or less draws no ring.
     */
    public void setInfo(int unseen, int total) {
        this.unseen = unseen;
        this.total = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total <= 0)
            return;
        float stroke = getResources().getDisplayMetrics().density * 2;
        paint.setStrokeWidth(stroke);
        // The oval is inset by the full stroke width, so the stroke, which is centred on the oval,
        // stays inside the view.
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // With total 4, sweep is 90, so each arc starts at -90 + i*90 + 2 and spans 86 degrees,
        // beginning at the top. With unseen 1, arcs 0 to 2 are drawn as seen and arc 3 in the
        // accent colour. A single status gets one full circle with no gap.
        float gap = total > 1 ? 4f : 0f;
        float sweep = 360f / total;
        for (int i = 0; i < total; i++) {
            paint.setColor(i < total - unseen ? ColorStore.getDefaultListItemSubTitleColor() : ColorStore.getDefaultAccentColor());
            canvas.drawArc(ring, -90 + i * sweep + gap / 2, sweep - gap, false, paint);
        }
    }
}
