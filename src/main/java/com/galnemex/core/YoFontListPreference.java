package com.galnemex.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.widget.TextView;

public class YoFontListPreference extends ListPreference {

    public YoFontListPreference(Context context) {
        super(context);
    }

    public YoFontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        builder.setAdapter(new FontListAdapter(this, getEntries(), getEntryValues()), new DialogClickListener(this, 6));
        builder.setPositiveButton(null, null);
    }

    public static void onDialogClick(YoFontListPreference preference, DialogInterface dialog, int which) {
        String value = preference.getEntryValues()[which].toString();
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
        dialog.dismiss();
    }

    static void applyFont(YoFontListPreference preference, TextView view, CharSequence value) {
        view.setTypeface(Typeface.create(value.toString(), Typeface.NORMAL));
    }
}
