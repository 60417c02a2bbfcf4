package com.galnemex.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check: its server address is hidden (""), so the request URL is malformed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreUpdateCheckTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        yo.appContext = app;
        yo.pname = app.getPackageName();
        shp.init(app);
    }

    @Test
    public void checkWithoutAServerClosesTheCallingTaskAndShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuildInfo check = new BuildInfo(activity, true);
        check.doInBackground();
        assertTrue(activity.isFinishing());
        check.onPostExecute(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noNewerBuildShowsAnUpToDateDialogOnlyWhenAskedFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BuildInfo(activity, false).onPostExecute(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new BuildInfo(activity, true).onPostExecute(null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }
}
