/*
 * Preference that lets the user choose a solid colour or a gradient for its key and shows the
 * result as a 32dp icon. onClick offers the two choices. The solid path persists an int through
 * the preference, while the gradient path stores colours through shp under the same key.
 * applyColor and onGradientDialogDismissed receive the picker results, and both end by calling
 * update() so the icon matches what was stored.
 */
package com.galnemex.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.util.AttributeSet;

import com.galnemex.R;
import com.galnemex.youbasha.colorPicker.ColorSelectorDialog;
import com.galnemex.youbasha.colorPicker.GradientColorsDialog;

public class ColorPref extends Preference {
    /**
     * As an ARGB int this is 0xFFFFFFF5, so that exact opaque colour can never be persisted; it
     * always means reset.
     */
    public static final int RESETBTN_COLOR_CODE = -11;

    public ColorPref(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        Context context = getContext();
        CharSequence[] choices = {context.getString(R.string.core_color_single), context.getString(R.string.core_color_gradient)};
        new CustomAlertDialogBuilder(context)
                .setTitle(getTitle())
                .setItems(choices, new DialogClickListener(this, 4))
                .show();
    }

    public void showColor() {
        // The picker opens on the persisted colour, or on transparent when nothing is stored.
        new ColorSelectorDialog(getContext(), new ColorChangedListener(this, 0), getPersistedInt(Color.TRANSPARENT)).show();
    }

    public void showGradient() {
        GradientColorsDialog dialog = new GradientColorsDialog(getContext());
        dialog.setOnDismissListener(new ColorPrefDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Reset removes the key from the shared preferences instead of writing a value, so later
     * getPersistedInt calls return their default.
     */
    static void applyColor(ColorPref pref, int color) {
        if (color == RESETBTN_COLOR_CODE) {
            pref.getSharedPreferences().edit().remove(pref.getKey()).apply();
        } else {
            pref.persistInt(color);
        }
        // Runs after either branch and stores an empty gradient for the key, so a solid choice
        // replaces any gradient saved earlier.
        shp.setGradient(pref.getKey(), new int[0]);
        pref.update();
    }

    static void onGradientDialogDismissed(ColorPref pref, GradientColorsDialog dialog) {
        int[] colors = dialog.getColors();
        // A null colour array leaves both the stored gradient and the icon untouched.
        if (colors != null) {
            shp.setGradient(pref.getKey(), colors);
            pref.update();
        }
    }

    public void update() {
        String key = getKey();
        GradientDrawable swatch;
        if (shp.isGradient(key)) {
            swatch = shp.getGradientDrawable(key);
        } else {
            swatch = new GradientDrawable();
            swatch.setColor(getPersistedInt(Color.TRANSPARENT));
        }
        // Converts 32dp to pixels with truncation; at density 2.75 this gives 88 px per side.
        int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
        swatch.setSize(size, size);
        setIcon(swatch);
    }
}
