package com.galnemex.youbasha.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galnemex.core.shp;
import com.galnemex.youbasha.ui.YoSettings.Themes;
import com.galnemex.youbasha.NoExit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File file(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    // A theme comes from the server into the themes folder; a missing one (404) writes nothing and applies nothing.
    // The three file suffixes are hidden, so all three downloads land on <folder>/<name> and the last one wins.
    @Test
    public void themeDownloadFromTheServer() throws Throwable {
        File site = tmp.newFolder("site");
        file(site, "xml/dark.xml", "<map/>");
        file(site, "walls/dark.jpg", "wall");
        file(site, "walls/dark_home.jpg", "home");
        ThemeServer server = new ThemeServer(site);
        Themes.newFMThemes_folder = tmp.newFolder("themes") + File.separator;
        String base = server.baseUrl();
        new ThemeDownloadAsync("dark", base + "xml/dark.xml", base + "walls/dark.jpg", base + "walls/dark_home.jpg").doInBackground();
        assertEquals("home", read(new File(Themes.newFMThemes_folder, "dark")));

        shp.mainPrefs.edit().putString("chat_color", "blue").commit();
        String prefs = read(utils.getShpXML());
        ThemeDownloadAsync missing = new ThemeDownloadAsync("gone", base + "xml/gone.xml", base + "gone", base + "gone");
        missing.doInBackground();
        NoExit.run(() -> missing.onPostExecute(null));
        assertFalse(new File(Themes.newFMThemes_folder, "gone").exists());
        assertEquals(prefs, read(utils.getShpXML()));
        server.stop();
    }
}
