/*
 * Builds a two-stop, left-to-right gradient. Each stop has its own hex field, and edits flow
 * through GradientStopListener into setStop, which redraws the preview strip at the top. The stops
 * start as opaque black and white. getColors returns null until OK is pressed; after that it holds
 * a copy of the stops from that moment, so later edits do not change it.
 */
package com.galnemex.youbasha.colorPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class GradientColorsDialog extends Dialog implements View.OnClickListener {
    private final int[] picked = {0xFF000000, 0xFFFFFFFF};
    private int[] colors;
    private View preview;

    public GradientColorsDialog(Context context) {
        super(context);
    }

    public int[] getColors() {
        return colors;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new View(c);
        // The strip height is 48 dp converted to pixels, for example 96 px at density 2.0.
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * c.getResources().getDisplayMetrics().density)));
        for (int i = 0; i < picked.length; i++) {
            HexSelectorView selector = new HexSelectorView(c);
            // HexSelectorView.setColor does not notify, and no listener is attached yet, so this
            // initial text never reaches setStop.
            selector.setColor(picked[i]);
            selector.setOnColorChangedListener(new GradientStopListener(this, i));
            root.addView(selector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Button ok = new Button(c);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this);
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // This first draw is needed because the silent setColor calls above never trigger a
        // redraw.
        updatePreview();
    }

    static void setStop(GradientColorsDialog dialog, int index, int color) {
        dialog.picked[index] = color;
        dialog.updatePreview();
    }

    private void updatePreview() {
        // Each redraw builds a new drawable from a copy of the current stops.
        preview.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, picked.clone()));
    }

    @Override
    public void onClick(View v) {
        colors = picked.clone();
        dismiss();
    }
}
