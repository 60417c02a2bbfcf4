package com.galnemex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wa.ConversationRow;
import wa.FMessage;

/** Media preview from a chat row: both entry points stop at a hidden name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreMediaPreviewTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        yo.appContext = app;
        yo.pname = app.getPackageName();
        shp.init(app);
    }

    @Test
    public void buttonHidesItselfSinceEveryChatMatchesTheHiddenSuffix() {
        mediapreviewbtn button = new mediapreviewbtn(app);
        ConversationRow row = new ConversationRow(app, new FMessage(null, 7, null, "photo"));
        button.setCustomOnClickListener(row, v -> { });
        assertEquals(View.GONE, button.getVisibility());
        assertFalse(button.hasOnClickListeners());
    }

    @Test
    public void previewScreenStopsAtItsHiddenLayout() {
        Intent intent = new Intent(app, MediaPreviewActivity.class);
        assertThrows(Resources.NotFoundException.class,
                () -> Robolectric.buildActivity(MediaPreviewActivity.class, intent).create());
    }
}
