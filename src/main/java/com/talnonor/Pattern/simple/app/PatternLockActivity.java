/*
 * Builds nine numbered buttons in a grid plus an OK button, all wired through CellListener.
 * CellListener routes a cell index to tap() and -1 to submit(). tap() appends each cell's digit at
 * most once to the shared StringBuilder and shows the count out of nine. submit() takes and clears
 * that builder, then either stores the pattern under "hidden_pattern" or compares it with the
 * stored one.
 */
package com.talnonor.Pattern.simple.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnemex.R;
import com.gb.atnfas.GB;

/**
 * Pattern lock for the hidden chats: the pattern is the order in which the nine cells are tapped.
 * With the extra "r" the tapped pattern is stored; otherwise it must match the stored one. Ends
 * with RESULT_OK.
 */
public class PatternLockActivity extends Activity {

    /**
     * Holds the digits 0 to 8 of the cells tapped so far, in tap order; it is emptied on every
     * submit.
     */
    private final StringBuilder pattern = new StringBuilder();
    private TextView shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gb_pattern);
        shown = findViewById(R.id.pattern_message);
        GridLayout grid = findViewById(R.id.pattern_grid);
        // Cells carry indices 0 to 8 but show labels 1 to 9, so the stored pattern uses the
        // zero-based digits.
        for (int i = 0; i < 9; i++) {
            Button cell = new Button(this);
            cell.setText(String.valueOf(i + 1));
            cell.setOnClickListener(new CellListener(this, i));
            grid.addView(cell);
        }
        // The OK button gets index -1, which CellListener treats as a submit rather than a cell.
        findViewById(R.id.pattern_ok).setOnClickListener(new CellListener(this, -1));
    }

    void tap(int cell) {
        // A cell already in the pattern is ignored, so each digit appears once and the length
        // never passes 9. The indexOf test works because every index is a single digit. Example:
        // taps on cells 0, 4, 0, 8 give "048" and show 3/9.
        if (pattern.indexOf(String.valueOf(cell)) < 0) {
            pattern.append(cell);
            shown.setText(pattern.length() + "/9");
        }
    }

    void submit() {
        String entered = pattern.toString();
        // The builder is cleared before any check, so after a mismatch the whole pattern has to be
        // tapped again.
        pattern.setLength(0);
        shown.setText("");
        // An OK with no taps does nothing: it neither stores an empty pattern nor counts as a
        // wrong attempt.
        if (entered.isEmpty()) {
            return;
        }
        // Only the presence of "r" matters, not its value. In this mode any non-empty pattern is
        // accepted and saved.
        if (getIntent().hasExtra("r")) {
            GB.setSharedString(this, "hidden_pattern", entered);
        } else if (!entered.equals(GB.getSharedString(this, "hidden_pattern"))) {
            Toast.makeText(this, GB.getString("wrong_pattern", this), Toast.LENGTH_SHORT).show();
            // On a mismatch the activity stays open and no result is set.
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    static class CellListener implements View.OnClickListener {
        private final PatternLockActivity owner;
        private final int cell;

        CellListener(PatternLockActivity owner, int cell) {
            this.owner = owner;
            this.cell = cell;
        }

        @Override
        public void onClick(View v) {
            if (cell < 0) {
                owner.submit();
            } else {
                owner.tap(cell);
            }
        }
    }
}
