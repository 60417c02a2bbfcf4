/*
 * Checks only one thing: after ModContext.set(), creating MediaPreviewActivity throws
 * Resources.NotFoundException because its layout cannot be found. Calling create() alone is
 * enough, so the later lifecycle steps are never reached.
 */
package com.galnemex.core;

import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.res.Resources;

import com.galnemex.youbasha.ModContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreMediaPreviewTest {

    @Test
    public void previewScreenStopsAtItsHiddenLayout() {
        ModContext.set();
        assertThrows(Resources.NotFoundException.class, () -> Robolectric.buildActivity(MediaPreviewActivity.class).create());
    }
}
