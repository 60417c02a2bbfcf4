package com.galnemex.youbasha.ui.YoSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.galnemex.core.shp;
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

    // The Themes screen saves a theme under the typed name. Loading it goes nowhere: the hidden suffix makes
    // every pick look like a zip, which is unpacked onto its own path, so nothing is restored (and no restart).
    @Test
    public void themesScreenSavesButLoadingStopsAtTheHiddenSuffixes() throws Throwable {
        Themes.newFMThemes_folder = tmp.getRoot() + File.separator;
        Themes themes = Robolectric.buildActivity(Themes.class).setup().get();
        shp.mainPrefs.edit().putString("chat_color", "blue").commit();

        themes.saveTheme(null);
        AlertDialog save = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(save).getView()).setText("mine");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(tmp.getRoot(), "mine");
        assertTrue(saved.exists());

        shp.mainPrefs.edit().putString("chat_color", "red").commit();
        themes.savedThemes(null);
        AlertDialog pick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        NoExit.run(() -> {
            pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(new String(Files.readAllBytes(utils.getShpXML().toPath())).contains("red"));

        themes.onlineThemes(null);
        assertEquals(OnThemesActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
    }
}
