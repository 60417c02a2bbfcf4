/*
 * Drives the Themes screen's save, restore and online-list actions through their dialogs against a
 * temporary themes folder. The chat_color preference serves as a marker. It is committed as blue
 * before saving, and a copy of the live preferences is taken while it is still blue. It is then
 * changed to red and must read blue again after that copy is restored.
 */
package com.galnemex.youbasha.ui.YoSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.themeserver.OnThemesActivity;
import com.galnemex.youbasha.NoExit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThemesScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Saving: saveTheme leaves the preferences XML at <folder>/<name> + the first asset's suffix, which the save then
    // zips to <zip folder>/<name> + the zip suffix. The hidden suffixes are "", so the zip is its own first asset and
    // is opened for writing before it is read: the saved preferences are lost there.
    // Loading: every pick ends with the hidden zip suffix and is unpacked onto its own path; a picked theme folder (as a
    // load unpacks a zip) counts as unpacked, and its XML goes to restoreTheme, which copies it over the live preferences.
    @Test
    public void aThemeSavedFromTheScreenAndOneRestoredFromTheSavedList() throws Throwable {
        // Set before the screen is built so every path the screen forms falls under the temporary
        // root.
        Themes.newFMThemes_folder = tmp.getRoot() + File.separator;
        Themes themes = Robolectric.buildActivity(Themes.class).setup().get();
        shp.mainPrefs.edit().putString("chat_color", "blue").commit();

        // The action handlers take a View and are called with null; the dialog each one shows is
        // then fetched as the latest dialog.
        themes.saveTheme(null);
        AlertDialog save = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(save).getView()).setText("mine");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save finishes in main-looper work posted by the click, so the looper is idled before
        // the file is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new String(Files.readAllBytes(new File(tmp.getRoot(), "mine").toPath())).contains("blue"));

        // The folder named old, holding prefs.xml, is the theme picked below; its copy is taken
        // before chat_color changes to red, so it still holds blue.
        File unpacked = tmp.newFolder("old");
        Files.copy(utils.getShpXML().toPath(), new File(unpacked, "prefs.xml").toPath());
        shp.mainPrefs.edit().putString("chat_color", "red").commit();
        themes.savedThemes(null);
        AlertDialog pick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The spinner lists the saved themes; the loop selects the entry whose text is old and
        // keeps the default selection if none matches.
        Spinner spinner = (Spinner) shadowOf(pick).getView();
        for (int i = 0; i < spinner.getCount(); i++)
            if ("old".equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        yo.Homeac = null;
        NoExit.run(() -> {
            pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The restore's posted work runs on idle() and is expected to end in SecurityException
            // there, inside NoExit.run.
            assertThrows(SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        });
        // Blue coming back shows that old/prefs.xml was copied over the live preferences file, and
        // the screen is finishing afterwards.
        assertTrue(new String(Files.readAllBytes(utils.getShpXML().toPath())).contains("blue"));
        assertTrue(themes.isFinishing());

        themes.onlineThemes(null);
        assertEquals(OnThemesActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
    }
}
