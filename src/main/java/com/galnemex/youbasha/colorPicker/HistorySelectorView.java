/*
 * Keeps up to MAX recent colors, newest first, in its own SharedPreferences file as one
 * comma-joined string of signed decimal ints. Each color is shown as a clickable swatch, and a
 * click reports that color to the listener. selectColor records a new pick and rebuilds the row.
 */
package com.galnemex.youbasha.colorPicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HistorySelectorView extends LinearLayout implements View.OnClickListener {
    static final String PREFS = "color_history";
    static final int MAX = 8;

    private final SharedPreferences prefs;
    private ColorSelectorView.OnColorChangedListener listener;

    public HistorySelectorView(Context context) {
        super(context);
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        refresh();
    }

    List<Integer> getColors() {
        List<Integer> colors = new ArrayList<>();
        // Empty pieces are skipped, so a missing entry gives an empty list.
        for (String s : prefs.getString(PREFS, "").split(","))
            if (!s.isEmpty())
                colors.add(Integer.parseInt(s));
        return colors;
    }

    public void setOnColorChangedListener(ColorSelectorView.OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void selectColor(int color) {
        List<Integer> colors = getColors();
        // remove(Object) is used, not remove(int), so a repeated color moves to the front instead
        // of appearing twice. For example, picking 5 with history 3,5,7 stores 5,3,7.
        colors.remove(Integer.valueOf(color));
        colors.add(0, color);
        StringBuilder joined = new StringBuilder();
        // Only the first MAX entries are written, so the ninth-newest color drops out.
        for (int i = 0; i < colors.size() && i < MAX; i++)
            joined.append(i == 0 ? "" : ",").append(colors.get(i));
        prefs.edit().putString(PREFS, joined.toString()).apply();
        refresh();
    }

    private void refresh() {
        removeAllViews();
        // Swatches are 36 dp squares. Their 4-unit margins are raw pixels, not dp.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int color : getColors()) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(4, 4, 4, 4);
            addView(swatch, lp);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.colorChanged((Integer) v.getTag());
    }
}
