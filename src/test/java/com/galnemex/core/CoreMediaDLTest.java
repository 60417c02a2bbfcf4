package com.galnemex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Switch;

import com.galnemex.youbasha.ModContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The per-chat media auto-download dialog of the chat info screen. Its title, the six labels and the six
 * JSON keys are hidden names, so they come out blank: the six rows share the one key "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreMediaDLTest {
    private static final String JID = "4915112345678@s.example.net";
    private Activity activity;
    private Switch toggle;
    private MediaDLCustomDialog mediaDialog;

    @Before
    public void setUp() {
        ModContext.set();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        mediaDialog = new MediaDLCustomDialog(activity, JID);
        toggle = new Switch(activity);
        mediaDialog.setSW(toggle);
        toggle.setOnCheckedChangeListener(new ToggleCheckedListener(JID, mediaDialog));
    }

    @Test
    public void okTurnsTheChatOnButItsFlagReplacesTheSavedChoices() {
        toggle.setChecked(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(6, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(yo.isPrivateChatHidden(JID));
        assertTrue(toggle.isChecked());
        mediaDialog.action();
        assertFalse("one shared key: unticking a row unticks all six",
                ShadowAlertDialog.getLatestAlertDialog().getListView().isItemChecked(5));
        // with the hidden prefix and suffix blank, the choices (JSON) and the chat's flag share the key "" + jid
        assertNull(yo.loadJsonPref(JID));
        new MediaDLCustomDialog(activity, JID).action();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getListView().isItemChecked(2));

        toggle.setChecked(false);
        assertFalse("switching off clears the chat's flag", yo.isPrivateChatHidden(JID));
    }

    @Test
    public void cancelPutsTheSwitchBack() {
        toggle.setChecked(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no saved choices: every kind is on", dialog.getListView().isItemChecked(5));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(toggle.isChecked());
        assertFalse(yo.isPrivateChatHidden(JID));
    }
}
