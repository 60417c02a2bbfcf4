package com.galnemex.logviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private LogViewerActivity startViewer() throws IOException {
        ActivityController<LogViewerActivity> controller = Robolectric.buildActivity(LogViewerActivity.class);
        // the log file name is hidden, so the viewer opens the files folder; a folder of 1024 bytes or more
        // (made so here on any file system) needs a size unit from a hidden list of units
        for (int i = 0; ctx.getFilesDir().length() < 1024 && i < 1000; i++)
            new File(ctx.getFilesDir(), "entry-with-a-long-name-" + i).createNewFile();
        assertTrue(ctx.getFilesDir().length() >= 1024);
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);
        return controller.get();
    }

    @Test
    public void theViewerStopsAtTheHiddenSizeUnitWithOfflineEventsHidden() throws IOException {
        LogViewerActivity viewer = startViewer();
        assertEquals(ctx.getFilesDir(), viewer.logFile);
        assertTrue(viewer.showFlag1);
        assertTrue(!viewer.showFlag2 && !viewer.showFlag3 && !viewer.showFlag4 && !viewer.showFlag5);
    }

    @Test
    public void theMenuTogglesEachFilterAndReloadsButTheHiddenMarkersDropEveryLine() throws IOException {
        LogViewerActivity viewer = startViewer();
        File log = new File(ctx.getCacheDir(), "log.txt");
        try (FileWriter out = new FileWriter(log)) {
            out.write("2030-01-05 09:05:00.123 LL_I presence 111@s.example.net available 0\n");
            out.write("2030-01-05 09:06:00.456 LL_I presence 111@s.example.net unavailable 1893834300000\n");
        }
        viewer.logFile = log;
        RoboMenu menu = new RoboMenu(viewer);
        viewer.onCreateOptionsMenu(menu);
        assertEquals(6, menu.size());
        assertTrue(menu.findItem(2131690712).isChecked());

        boolean[] expected = {false, true, true, true, true};
        int[] ids = {2131690712, 2131690713, 2131690714, 2131690715, 2131690716};
        for (int i = 0; i < ids.length; i++) {
            MenuItem item = menu.findItem(ids[i]);
            assertTrue(viewer.onOptionsItemSelected(item));
            ShadowLooper.idleMainLooper();
            assertEquals(expected[i], item.isChecked());
            assertEquals(0, viewer.logList.getAdapter().getCount());
        }
        assertTrue(!viewer.showFlag1 && viewer.showFlag2 && viewer.showFlag3 && viewer.showFlag4 && viewer.showFlag5);
        assertTrue(viewer.onOptionsItemSelected(menu.findItem(2131690627)));
        ShadowLooper.idleMainLooper();
        assertTrue(viewer.allEntries.isEmpty() && viewer.visibleEntries.isEmpty());
    }
}
