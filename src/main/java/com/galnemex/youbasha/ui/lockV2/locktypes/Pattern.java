/*
 * Lock input made of nine numbered buttons in a 3x3 grid. Each press appends its digit once and
 * disables that button, so a pattern is a sequence of distinct digits such as "1594". takeEntry
 * returns the sequence only when at least four dots were chosen, then resets it and re-enables
 * every button.
 */
package com.galnemex.youbasha.ui.lockV2.locktypes;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;

public class Pattern extends LockScreen {
    private final StringBuilder pattern = new StringBuilder();
    private GridLayout grid;

    @Override
    void addInput(FrameLayout container) {
        grid = new GridLayout(this);
        grid.setColumnCount(3);
        for (int i = 1; i <= 9; i++) {
            Button dot = new Button(this);
            dot.setText(String.valueOf(i));
            final char c = (char) ('0' + i);
            dot.setOnClickListener(v -> {
                if (pattern.indexOf(String.valueOf(c)) < 0) {
                    pattern.append(c);
                    v.setEnabled(false);
                }
            });
            grid.addView(dot);
        }
        container.addView(grid);
    }

    @Override
    String takeEntry() {
        // Example: "159" gives "", which onEntry ignores, while "1593" is returned as it stands;
        // in both cases the grid is reset.
        String entry = pattern.length() < 4 ? "" : pattern.toString();
        pattern.setLength(0);
        for (int i = 0; i < grid.getChildCount(); i++)
            grid.getChildAt(i).setEnabled(true);
        return entry;
    }
}
