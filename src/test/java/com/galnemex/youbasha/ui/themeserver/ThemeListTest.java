/*
 * Serves a small theme list from a temporary folder through a local ThemeServer. It checks both
 * ThemeListTask.doInBackground, called directly on the test thread, and OnThemesActivity, which
 * fetches from the static OnThemesActivity.listUrl. That URL is replaced before the screen is
 * built so the screen reads from the local server too.
 */
package com.galnemex.youbasha.ui.themeserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.galnemex.R;
import com.talnonor.gold.GoldInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The list is fetched from the server and parsed, but the tag names the parser looks for are hidden,
    // so no item and no server line is recognised: the screen shows its empty view and the base URLs stay.
    @Test
    public void onlineListIsFetchedButParsesToNothing() throws Exception {
        File site = tmp.getRoot();
        Files.write(new File(site, "themes.xml").toPath(), ("<list><server x=\"X/\" y=\"W/\" z=\"S/\"/>"
                + "<item><name>dark</name><desc>Dark</desc></item></list>").getBytes(StandardCharsets.UTF_8));
        ThemeServer server = new ThemeServer(site);
        OnThemesActivity.listUrl = server.baseUrl() + "themes.xml";

        // The task is made with a null argument, and the size of what doInBackground returns is
        // the number of parsed items.
        assertEquals(0, new ThemeListTask(null).doInBackground(OnThemesActivity.listUrl).size());
        assertEquals(GoldInfo.GoldThemes_XML, OnThemesActivity.xmlBaseUrl);
        assertEquals(GoldInfo.GoldThemes_Preview, OnThemesActivity.previewBaseUrl);

        OnThemesActivity screen = Robolectric.buildActivity(OnThemesActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.you_theme_list);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(screen.findViewById(R.id.you_theme_empty).getVisibility() == View.VISIBLE);
        server.stop();
    }
}
