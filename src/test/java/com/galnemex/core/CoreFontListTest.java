/*
 * Checks the dialog of YoFontListPreference. The preference fills a plain AlertDialog.Builder, the
 * dialog is shown, one row is inflated through the list adapter, and that row is clicked. The row
 * must show its entry text in a typeface created from the matching entry value. The click must
 * store that entry value under the preference key, where shp.getPrefString reads it.
 */
package com.galnemex.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Typeface;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galnemex.youbasha.ModContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The font list: each row shows its name in its own font. The suffix that marks a right-to-left font and the
 * subtitles are hidden names ("" here), so every row is right-aligned with a blank subtitle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreFontListTest {
    /**
     * This is a concrete activity for Robolectric; the preference is attached to its preference
     * manager and screen so that a pick can be saved.
     */
    public static class Screen extends PreferenceActivity {
    }

    @Test
    public void rowsShowEachFontAndAPickIsSaved() {
        ModContext.set();
        PreferenceActivity activity = Robolectric.buildActivity(Screen.class).setup().get();
        activity.getPreferenceManager().setSharedPreferencesName(yo.pname);
        YoFontListPreference pref = new YoFontListPreference(activity);
        pref.setKey("font");
        pref.setEntries(new CharSequence[]{"Serif", "Mono"});
        pref.setEntryValues(new CharSequence[]{"serif", "monospace"});
        activity.getPreferenceManager().createPreferenceScreen(activity).addPreference(pref);
        AlertDialog.Builder builder = new AlertDialog.Builder(pref.getContext());
        // onPrepareDialogBuilder is called directly instead of through DialogPreference's own
        // showDialog. This gives the builder the font adapter and the item-click handler, which is
        // all the test needs.
        pref.onPrepareDialogBuilder(builder);
        AlertDialog dialog = builder.create();
        dialog.show();
        ListAdapter adapter = dialog.getListView().getAdapter();
        assertEquals(2, adapter.getCount());

        // Row 1 is the second entry, so its title must be "Mono", and its typeface must equal
        // Typeface.create("monospace", NORMAL), built from the entry value at the same index.
        View row = adapter.getView(1, null, dialog.getListView());
        TextView title = row.findViewById(android.R.id.text1);
        assertEquals("Mono", title.getText().toString());
        assertEquals(Typeface.create("monospace", Typeface.NORMAL), title.getTypeface());
        // Masking with Gravity.END accepts any gravity that contains the END bits, whatever
        // vertical gravity is also set.
        assertEquals(Gravity.END, title.getGravity() & Gravity.END);
        assertEquals("", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Clicking through the shadow runs the dialog's own item handler, which is expected to
        // persist the entry value "monospace" rather than the label.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("monospace", shp.getPrefString("font"));
    }
}
