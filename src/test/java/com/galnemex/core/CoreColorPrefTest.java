/*
 * Tests ColorPref, the preference that keeps either one colour or a gradient under its key, by
 * driving it through the listeners and dialogs that normally call it. setUp builds a real
 * PreferenceActivity and points its preference manager at the yo.pname preferences file. It then
 * attaches a new ColorPref keyed "home_bg" to a screen, so each test starts from an attached,
 * empty preference. The first test goes from the picker callback to the stored value, the icon
 * tint and the reset. The second goes from the choice dialog to the gradient dialog, then checks
 * that a later plain colour removes the gradient.
 */
package com.galnemex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.galnemex.youbasha.ModContext;
import com.galnemex.youbasha.colorPicker.ColorSelectorDialog;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.colorPicker.GradientColorsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreColorPrefTest {
    /**
     * Robolectric.buildActivity needs a concrete activity class, and PreferenceActivity supplies
     * the preference manager and screen that the preference is attached to.
     */
    public static class Screen extends PreferenceActivity {
    }

    private ColorPref pref;

    @Before
    public void setUp() {
        ModContext.set();
        PreferenceActivity activity = Robolectric.buildActivity(Screen.class).setup().get();
        // The file name is set before the screen is created, so what the preference writes lands
        // in the same store that others.getColor and shp read in the assertions.
        activity.getPreferenceManager().setSharedPreferencesName(yo.pname);
        PreferenceScreen screen = activity.getPreferenceManager().createPreferenceScreen(activity);
        pref = new ColorPref(activity, Robolectric.buildAttributeSet().build());
        pref.setKey("home_bg");
        // Attaching the preference to a screen ties it to the preference manager; a preference
        // that is not attached has nowhere to persist its key.
        screen.addPreference(pref);
    }

    @Test
    public void pickedColourIsStoredShownAndResetByThePicker() {
        // Mode 0 of ColorChangedListener is the callback the picker fires. The colour must come
        // back through others.getColor, where -11 is only the fallback, and must also tint the
        // icon, which is expected to be a GradientDrawable.
        new ColorChangedListener(pref, 0).colorChanged(0xFF336699);
        assertEquals(0xFF336699, others.getColor("home_bg", -11));
        assertEquals(0xFF336699, ((GradientDrawable) pref.getIcon()).getColor().getDefaultColor());

        ColorSelectorDialog picker = new ColorSelectorDialog(pref.getContext(), new ColorChangedListener(pref, 0), 0xFF336699);
        // resetColor removes the key rather than writing a default, so contains() is false and the
        // lookup falls back to -11.
        ColorSelectorDialog.resetColor(picker);
        assertFalse(shp.mainPrefs.contains("home_bg"));
        assertEquals(-11, others.getColor("home_bg", -11));

        // the picker itself stops at its hidden button background (yo.getID("", "") names no resource here)
        assertThrows(Resources.NotFoundException.class, () -> new DialogClickListener(pref, 4).onClick(null, 0));
    }

    @Test
    public void choiceDialogOpensTheGradientDialogAndItsResultIsStored() {
        pref.onClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        // The choice list has two items; item 1 through DialogClickListener mode 4 is the one that
        // opens the gradient dialog.
        new DialogClickListener(pref, 4).onClick(choice, 1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GradientColorsDialog);
        // Dismissing and then idling the main looper lets the dismiss callbacks run; since OK was
        // never pressed, no gradient may be stored.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("closed without OK keeps no gradient", shp.isGradient("home_bg"));

        pref.showGradient();
        GradientColorsDialog gradient = (GradientColorsDialog) ShadowDialog.getLatestDialog();
        // onClick(null) acts as the OK press with no colours changed, so the stored gradient runs
        // from 0xFF000000 to 0xFFFFFFFF.
        gradient.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shp.isGradient("home_bg"));
        assertArrayEquals(new int[]{0xFF000000, 0xFFFFFFFF}, shp.getGradientDrawable("home_bg").getColors());

        // A plain colour picked later must clear the gradient flag for the same key.
        new ColorChangedListener(pref, 0).colorChanged(0xFF00FF00);
        assertFalse("a plain colour replaces the gradient", shp.isGradient("home_bg"));
    }
}
