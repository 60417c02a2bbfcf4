/*
 * Tests the passcode settings: the chats and chat preference hubs, and lockSettings with
 * PinActivity for the app lock and for a single chat's lock. Toggling the lock is a two-step
 * exchange. A preference click starts PinActivity for a result, pin() drives that screen, and
 * receiveResult hands its outcome back to lockSettings. Only that returned result changes the lock
 * state. ModContext.set() runs before each test.
 */
package com.gb.atnfas.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.EditText;

import com.galnemex.R;
import com.galnemex.core.shp;
import com.galnemex.youbasha.ModContext;
import com.gb.atnfas.GB;
import com.gb.atnfas.passcode.PinActivity;
import com.gb.atnfas.settings.PreferenceScreen.Chats.chats_online;
import com.gb.atnfas.settings.PreferenceScreen.Chats.content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockSettingsTest {

    @Before
    public void setUp() {
        ModContext.set();
    }

    /**
     * Builds PinActivity, then types each entry into pin_input and presses pin_ok, in order. It
     * returns the result code if the screen finished, or -2 if it is still open. -2 differs from
     * RESULT_OK (-1) and RESULT_CANCELED (0), so it marks a refused entry.
     */
    private static int pin(Intent intent, String... entries) {
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        for (String entry : entries) {
            ((EditText) pin.findViewById(R.id.pin_input)).setText(entry);
            pin.findViewById(R.id.pin_ok).performClick();
        }
        return pin.isFinishing() ? shadowOf(pin).getResultCode() : -2;
    }

    /**
     * Takes pairs of preference key and expected screen name: the key sits at even index i and the
     * screen at i + 1. Each key is clicked through the hub's own listener, and the started screen
     * is built with setup(), so any exception while it loads fails the test.
     */
    private static void opensEachScreen(BaseCompatSettings hub, String... keysAndScreens) throws Exception {
        for (int i = 0; i < keysAndScreens.length; i += 2) {
            ((Preference.OnPreferenceClickListener) hub).onPreferenceClick(hub.findPreference(keysAndScreens[i]));
            Intent started = shadowOf(hub).getNextStartedActivity();
            // The greedy regex drops everything up to the last dot, so a short class name ending
            // in ".Chats.fab" compares as "fab".
            assertEquals(keysAndScreens[i + 1], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        }
    }

    // Both hubs open each sub-screen by key, and each loads its preference xml; the online screen's
    // switch is the one the typing toast reads.
    @Test
    public void hubsOpenTheirScreensAndTheSettingsReachShp() throws Exception {
        opensEachScreen(Robolectric.buildActivity(content.class).setup().get(),
                "chats_header", "chats_header", "chats", "chats", "calls", "calls", "contact", "contact",
                "chats_transparent", "chats_transparent", "floatingbtn_mods", "fab",
                "starred_message", "starred_messages", "chats_online", "chats_online");
        opensEachScreen(Robolectric.buildActivity(com.gb.atnfas.settings.PreferenceScreen.Chat.content.class).setup().get(),
                "chat_header", "chat_header", "chat", "chat", "chat_transparent", "chat_transparent", "pics", "Pics");
        chats_online online = Robolectric.buildActivity(chats_online.class).setup().get();
        ((CheckBoxPreference) online.findPreference("typing_toast_check")).setChecked(true);
        // The checkbox persists its own change, so shp reads the new value back with no further
        // step.
        assertTrue(shp.getBoolean("typing_toast_check"));
    }

    @Test
    public void onOffTogglesTheLockOnlyAfterThePasscodeScreenSucceeds() {
        lockSettings screen = Robolectric.buildActivity(lockSettings.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        Preference onOff = screen.findPreference("OnOff");

        // With no lock yet, OnOff starts a new passcode; the single entry 1234 finishes it with
        // RESULT_OK and stores the passcode.
        screen.onPreferenceClick(onOff);
        ShadowActivity.IntentForResult setNew = shadow.getNextStartedActivityForResult();
        assertEquals(Activity.RESULT_OK, pin(setNew.intent, "1234"));
        assertEquals("1234", GB.getPasscode());
        // The lock turns on only when the result reaches the screen, and the title then switches
        // to the disable_passcode text.
        shadow.receiveResult(setNew.intent, Activity.RESULT_OK, null);
        assertTrue(GB.isAppLocked());
        assertEquals(GB.getString("disable_passcode"), onOff.getTitle().toString());

        // Now OnOff asks for verification: 9999 leaves PinActivity open (-2), and a canceled
        // result leaves the lock on.
        screen.onPreferenceClick(onOff);
        ShadowActivity.IntentForResult verify = shadow.getNextStartedActivityForResult();
        assertEquals(-2, pin(verify.intent, "9999"));
        shadow.receiveResult(verify.intent, Activity.RESULT_CANCELED, null);
        assertTrue(GB.isAppLocked());
        // The same Intent builds a fresh PinActivity; 1234 passes, and the RESULT_OK handed back
        // turns the lock off.
        assertEquals(Activity.RESULT_OK, pin(verify.intent, "1234"));
        shadow.receiveResult(verify.intent, Activity.RESULT_OK, null);
        assertFalse(GB.isAppLocked());

        // ChangePass starts PinActivity without waiting for a result; the old code followed by the
        // new one on a single screen replaces the passcode.
        screen.onPreferenceClick(screen.findPreference("ChangePass"));
        Intent change = shadow.getNextStartedActivity();
        assertEquals(Activity.RESULT_OK, pin(change, "1234", "5678"));
        assertEquals("5678", GB.getPasscode());
    }

    @Test
    public void aChatScreenLocksItsOwnChat() {
        // With a jid extra, the same screen works on that chat's lock only.
        lockSettings screen = Robolectric.buildActivity(lockSettings.class,
                new Intent().putExtra("jid", "4977@s.example.net")).setup().get();
        screen.onPreferenceClick(screen.findPreference("OnOff"));
        ShadowActivity.IntentForResult setNew = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Activity.RESULT_OK, pin(setNew.intent, "1111"));
        shadowOf(screen).receiveResult(setNew.intent, Activity.RESULT_OK, null);
        assertEquals(GB.getString("disable_passcode"), screen.findPreference("OnOff").getTitle().toString());
        // The lock is tied to the 4977 jid; another jid stays unlocked.
        assertTrue(GB.isCustomChatLocked("4977@s.example.net"));
        assertFalse(GB.isCustomChatLocked("4988@s.example.net"));
    }
}
