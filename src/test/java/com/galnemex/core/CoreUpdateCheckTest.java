/*
 * Drives BuildInfo, the update check, by calling doInBackground and onPostExecute directly on the
 * test thread rather than executing it as a task. The boolean passed to the constructor decides
 * whether a result with no newer build is reported in a dialog. A failed request is expected to
 * finish the calling activity, and no dialog follows it.
 */
package com.galnemex.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.galnemex.youbasha.ModContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check: its server address is hidden (""), so the request URL is malformed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreUpdateCheckTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() {
        ModContext.set();
    }

    @Test
    public void checkWithoutAServerClosesTheCallingTaskAndShowsNothing() {
        BuildInfo check = new BuildInfo(activity, true);
        // The request fails inside doInBackground, which finishes the activity;
        // onPostExecute(null) afterwards must show no dialog even though the flag is true.
        check.doInBackground();
        assertTrue(activity.isFinishing());
        check.onPostExecute(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noNewerBuildShowsAnUpToDateDialogOnlyWhenAskedFor() {
        // A null result shows nothing when the flag is false. With the flag true it shows the
        // up-to-date dialog and leaves the activity running.
        new BuildInfo(activity, false).onPostExecute(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new BuildInfo(activity, true).onPostExecute(null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }
}
