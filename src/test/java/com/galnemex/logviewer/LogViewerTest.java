package com.galnemex.logviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {

    // The log file name is hidden, so the viewer opens the files folder; a folder of 1024 bytes or more (made so here
    // on any file system) needs a size unit from a hidden list of units.
    @Test
    public void theViewerStopsAtTheHiddenSizeUnitWithOfflineEventsHidden() throws IOException {
        Context ctx = RuntimeEnvironment.getApplication();
        for (int i = 0; ctx.getFilesDir().length() < 1024 && i < 1000; i++)
            new File(ctx.getFilesDir(), "entry-with-a-long-name-" + i).createNewFile();
        assertTrue(ctx.getFilesDir().length() >= 1024);
        ActivityController<LogViewerActivity> controller = Robolectric.buildActivity(LogViewerActivity.class);
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);
        LogViewerActivity viewer = controller.get();
        assertEquals(ctx.getFilesDir(), viewer.logFile);
        assertTrue(viewer.hideLastSeen);
        assertTrue(!viewer.hideOnline && !viewer.lastTwoHoursOnly && !viewer.showAllEvents && !viewer.showContactNames);
    }
}
