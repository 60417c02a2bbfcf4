/*
 * Robolectric tests of the hidden-chats screen and of the lock that guards it, run against a plain
 * Application. The first test opens HideChats, checks the fragment in its container, and clicks
 * its menu icons and back. The second test picks each lock type from HideChatsSettings, then
 * records a pattern and checks it in PatternLockActivity. The pattern recorded by one
 * PatternLockActivity is the one the next instance checks, so the recording step must run before
 * the checking step. Values written with GB's shared strings stay visible for the rest of the same
 * test.
 */
package com.talnonor.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.galnemex.HomeActivity;
import com.galnemex.R;
import com.galnemex.conversationslist.ArchivedConversationsActivity;
import com.galnemex.conversationslist.HideFrag;
import com.galnemex.youbasha.ModContext;
import com.gb.atnfas.GB;
import com.gb.atnfas.passcode.PinActivity;
import com.talnonor.Pattern.simple.app.PatternLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HideChatsTest {
    /**
     * The application used to read stored settings and to build the checking Intent; it comes from
     * ModContext.set().
     */
    private final Application app = ModContext.set();

    /**
     * Takes the next queued started Intent off the shadow, so each call consumes one launch.
     * Checks must follow the order the launches happened. If nothing was started, this throws a
     * NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // The screen holds HideFrag in its container; its three menu items show as icons whose clicks
    // reach onOptionsItemSelected.
    @Test
    public void hiddenChatsScreenShowsTheHiddenListAndOpensItsNeighbours() {
        HideChats screen = Robolectric.buildActivity(HideChats.class).create().start().get();
        // Runs work queued on the main thread while the screen started, so the fragment lookup
        // below finds the committed fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(GB.container()) instanceof HideFrag);
        RoboMenu menu = new RoboMenu(screen);
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertEquals(3, menu.size());

        // Clicks the items' action views, not the items, so each icon's own click listener is what
        // gets tested.
        menu.findItem(45).getActionView().performClick();
        assertEquals(ArchivedConversationsActivity.class.getName(), started(screen));
        menu.findItem(33).getActionView().performClick();
        assertEquals(HideChatsSettings.class.getName(), started(screen));
        // Opening the settings also closes this screen. That is why the back-press check below
        // uses a new instance.
        assertTrue(screen.isFinishing());

        // This instance is only created, not started, which is enough for onBackPressed.
        HideChats other = Robolectric.buildActivity(HideChats.class).create().get();
        other.onBackPressed();
        assertEquals("a", GB.bg);
        assertEquals(HomeActivity.class.getName(), started(other));
    }

    /**
     * Taps grid children by index in the order given, then presses OK. For example, 0, 4, 8 taps
     * the first, fifth and ninth cells.
     */
    private static void draw(PatternLockActivity lock, int... cells) {
        ViewGroup grid = lock.findViewById(R.id.pattern_grid);
        for (int cell : cells) {
            grid.getChildAt(cell).performClick();
        }
        lock.findViewById(R.id.pattern_ok).performClick();
    }

    // From the settings, the lock type is recorded and its set-up screen opens; the pattern drawn
    // there is the one asked for afterwards.
    @Test
    public void lockMenuRecordsTheTypeAndSetsUpTheLock() {
        HideChatsSettings settings = Robolectric.buildActivity(HideChatsSettings.class).setup().get();
        // Calls the handler directly instead of clicking the preference row.
        settings.onPreferenceClick(settings.findPreference("hidden_lock_type"));
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 stores "lockedpn" and opens the PIN set-up.
        shadowOf(types).clickOnItem(1);
        assertEquals("lockedpn", GB.getSharedString(app, "hidden_lock_type"));
        assertEquals(PinActivity.class.getName(), started(settings));

        settings.onPreferenceClick(settings.findPreference("hidden_lock_type"));
        // Item 2 stores "lockedfp" and starts no screen, as the assertNull below shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("lockedfp", GB.getSharedString(app, "hidden_lock_type"));
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.onPreferenceClick(settings.findPreference("hidden_lock_type"));
        // Item 0 stores "locked" and queues the pattern set-up Intent, which is then passed on to
        // PatternLockActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("locked", GB.getSharedString(app, "hidden_lock_type"));
        Intent setUp = shadowOf(settings).getNextStartedActivity();
        PatternLockActivity record = Robolectric.buildActivity(PatternLockActivity.class, setUp).setup().get();
        draw(record, 0, 4, 8);
        // RESULT_OK shows the drawn pattern was accepted and recorded.
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());

        // A plain Intent with no extras makes the activity check against the recorded pattern
        // instead of recording a new one.
        Intent ask = new Intent(app, PatternLockActivity.class);
        PatternLockActivity check = Robolectric.buildActivity(PatternLockActivity.class, ask).setup().get();
        // Only two of the three recorded cells are drawn, so the check fails: a toast is shown and
        // the screen stays open.
        draw(check, 0, 4);
        assertEquals("Wrong pattern", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        draw(check, 0, 4, 8);
        assertTrue(check.isFinishing());
    }
}
