/*
 * Single-line hex text field that reports each valid color as the user types and ignores text that
 * does not parse. setColor writes the color as #AARRGGBB without notifying the listener.
 */
package com.galnemex.youbasha.colorPicker;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class HexSelectorView extends LinearLayout implements TextWatcher {
    private final EditText input;
    private boolean silent;
    private ColorSelectorView.OnColorChangedListener listener;

    public HexSelectorView(Context context) {
        super(context);
        input = new EditText(context);
        input.setSingleLine(true);
        // Nine characters fit a # plus eight hex digits.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        input.addTextChangedListener(this);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Accepts six or eight hex digits, with an optional # and surrounding spaces, and returns null
     * for anything else. Six digits get full alpha, so ff0000 becomes 0xFFFF0000. Parsing as a
     * long lets eight-digit values above 7FFFFFFF, such as FF00FF00, parse before the cast back to
     * int.
     */
    static Integer parseColor(String text) {
        String hex = text.trim();
        if (hex.startsWith("#"))
            hex = hex.substring(1);
        if ((hex.length() != 6 && hex.length() != 8) || !hex.matches("[0-9a-fA-F]+"))
            return null;
        long value = Long.parseLong(hex, 16);
        return (int) (hex.length() == 6 ? 0xFF000000L | value : value);
    }

    public void setOnColorChangedListener(ColorSelectorView.OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        silent = true;
        // %08X pads to eight digits, so 0xFF00 is shown as #0000FF00.
        input.setText(String.format("#%08X", color));
        silent = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Integer color = parseColor(s.toString());
        if (!silent && color != null && listener != null)
            listener.colorChanged(color);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
