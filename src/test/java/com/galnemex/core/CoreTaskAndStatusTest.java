/*
 * Covers two dialog flows. In the first, a TaskController is started from a confirm dialog's
 * positive button, and its work finishes while a ProgressDialog is up. In the second, an
 * AppDialog's button and dismiss listener resume a status playback fragment. setUp calls
 * ModContext.set() and builds a started plain Activity that hosts both flows.
 */
package com.galnemex.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.galnemex.status.playback.fragment.StatusPlaybackContactFragment;
import com.galnemex.youbasha.ModContext;

import common.AppDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreTaskAndStatusTest {
    private Activity activity;

    @Before
    public void setUp() {
        ModContext.set();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmedTaskRunsBehindAProgressDialog() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        TaskController controller = new TaskController(activity, done::countDown);
        // DialogClickListener mode 2 routes the click to the controller, and BUTTON_POSITIVE is
        // the answer that starts the work.
        new DialogClickListener(controller, 2).onClick(null, DialogInterface.BUTTON_POSITIVE);
        // The work itself counts the latch down, so a successful wait of up to five seconds proves
        // it ran. The short sleep and the looper idle then let the completion step post and run on
        // the main thread, and only after that can the progress dialog be seen closed.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse("closed once the work is done", progress.isShowing());
    }

    @Test
    public void closingTheStatusDialogResumesPlayback() {
        StatusPlaybackContactFragment fragment = new StatusPlaybackContactFragment();
        fragment.popupShown = true;
        // The dismiss listener reads this static field, so the fragment must be installed before
        // the dialog closes. popupShown starts as true so that the reset to false can be seen.
        DialogActions.mStatusPlaybackContactFragment = fragment;
        AppDialog dialog = new AppDialog(activity, 0);
        dialog.setOnDismissListener(new DialogDismissListener(dialog));
        dialog.show();
        // Button 0's listener closes the dialog, and idling the main looper delivers the dismiss
        // callback that clears popupShown.
        new AppDialogButtonListener(dialog, 0).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(fragment.popupShown);
    }
}
