/*
 * Checks the settings hub (AllSettings) and its group screens by firing their click listeners and
 * comparing the Intent each one starts, read from Robolectric's shadow activity. It then builds
 * the target screens to see which of them open. tearDown resets the static restart flag so one
 * test's value never reaches the next. The last test drives HideMedia's background work by idling
 * the main looper until its progress dialog closes.
 */
package com.galnemex.youbasha.ui.YoSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import com.galnemex.HomeActivity;
import com.galnemex.R;
import com.galnemex.youbasha.NoExit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {
    private AllSettings hub;

    @Before
    public void setUp() {
        // get() without create() gives an Activity whose lifecycle has not run; it serves only as
        // a context and as the source of started intents.
        hub = Robolectric.buildActivity(AllSettings.class).get();
    }

    @After
    public void tearDown() {
        // The flag set through BaseSettingsActivity.setMustRestart is static, so it is cleared
        // here even when the back-press test fails before reaching its own reset.
        BaseSettingsActivity.setMustRestart(false);
    }


    /**
     * Calls the listener with a null View and returns the next Intent started from the activity.
     * getNextStartedActivity removes that Intent from the queue, so each call sees only its own
     * start; if nothing started, the result is null and screen() then throws.
     */
    private static Intent started(Activity from, View.OnClickListener entry) {
        entry.onClick(null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Turns the Intent's explicit component back into a Class so it can be compared with class
     * literals; Class.forName throws if the name is not on the classpath.
     */
    private static Class<?> screen(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    // Every hub entry starts its screen. The preference screens stop at their night-mode check, which asks for
    // the UI-mode service by a hidden name and gets null; About and Updates stop at their hidden layouts.
    // The group screens open.
    @Test
    public void hubEntriesOpenTheirScreens() throws Exception {
        // The same view, tagged "Title", is handed to every listener in place of a hub row.
        View tagged = new View(hub);
        tagged.setTag("Title");
        // Index i given to SettingsNavigationListener must start expected[i], so the array follows
        // the hub's entry order: 0 starts SecPrivacy and 7 starts About.
        Class<?>[] expected = {SecPrivacy.class, Themes.class, Universal.class, Home.class, Convo.class,
                YoWAWidget.class, Updates.class, About.class};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], screen(started(hub, new SettingsNavigationListener(hub, tagged, i))));
        }
        // gold has its own index range, 0 to 4, separate from the navigation listener's.
        Class<?>[] gold = {BackupRestore.class, AG_Effect.class, AG_media.class, AG_Not.class, Assem_Clear.class};
        for (int i = 0; i < gold.length; i++)
            assertEquals(gold[i], screen(started(hub, new gold(hub, tagged, i))));
        assertEquals(GoldenApps.class, screen(started(hub, new goldapps(hub, tagged, 0))));

        // Each class is built with create() only, and its simple name is the assertion message, so
        // a failure reports which screen behaved differently.
        for (Class<? extends Activity> c : new Class[]{SecPrivacy.class, YoWAWidget.class, AG_Effect.class, AG_Not.class,
                AG_media.class, Assem_Clear.class, UniversalSettings.class, UniversalStyle.class})
            assertThrows(c.getSimpleName(), NullPointerException.class, () -> Robolectric.buildActivity(c).create());
        for (Class<? extends Activity> c : new Class[]{About.class, Updates.class})
            assertThrows(c.getSimpleName(), Resources.NotFoundException.class, () -> Robolectric.buildActivity(c).create());
        // setup() runs create, start, resume and visible; a screen that is still not finishing
        // after all of them has stayed open.
        for (Class<? extends Activity> c : new Class[]{Themes.class, Universal.class, GoldenApps.class, BackupRestore.class})
            assertFalse(Robolectric.buildActivity(c).setup().get().isFinishing());
    }

    // Home and Convo open their sub-screens by entry; those are preference screens and stop like the others.
    @Test
    public void groupScreensOpenTheirSubScreens() throws Exception {
        // Clicks go through the real layout ids, so each id must exist after setup(); the Intent
        // is read right after each click so ids and screens pair by index.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        int[] homeIds = {R.id.you_home_header, R.id.you_home_rows, R.id.you_home_fab, R.id.you_home_status};
        Class<?>[] homeScreens = {HomeHeader.class, HomeRows.class, HomeFAB.class, HomeStatus.class};
        for (int i = 0; i < homeIds.length; i++) {
            home.findViewById(homeIds[i]).performClick();
            assertEquals(homeScreens[i], screen(shadowOf(home).getNextStartedActivity()));
        }
        Convo convo = Robolectric.buildActivity(Convo.class).setup().get();
        int[] convoIds = {R.id.you_convo_actionbar, R.id.you_convo_bubbles, R.id.you_convo_pics, R.id.you_convo_entry, R.id.you_convo_more};
        Class<?>[] convoScreens = {ConvoActionBar.class, ConvoBubbleTicks.class, ConvoPicsInChat.class, ConvoEntry.class, ConvoMore.class};
        for (int i = 0; i < convoIds.length; i++) {
            convo.findViewById(convoIds[i]).performClick();
            Intent intent = shadowOf(convo).getNextStartedActivity();
            assertEquals(convoScreens[i], screen(intent));
            // Each Convo sub-screen is built with the Intent that Convo produced, so any extras it
            // set reach the new screen's onCreate.
            assertThrows(NullPointerException.class,
                    () -> Robolectric.buildActivity(screen(intent).asSubclass(Activity.class), intent).create());
        }
        Universal universal = Robolectric.buildActivity(Universal.class).setup().get();
        universal.findViewById(R.id.you_universal_style).performClick();
        assertEquals(UniversalStyle.class, screen(shadowOf(universal).getNextStartedActivity()));
    }

    // Leaving the hub restarts the app when a setting asked for it, and goes home otherwise.
    @Test
    public void backFromTheHubRestartsOnlyWhenFlagged() throws Throwable {
        // With the flag at its default of false, back from the hub starts HomeActivity.
        hub.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        AllSettings again = Robolectric.buildActivity(AllSettings.class).get();
        // The flag is set after this hub is built, so onBackPressed reads it at the moment of the
        // call rather than at build time.
        BaseSettingsActivity.setMustRestart(true);
        // The restart path runs inside NoExit.run and is expected to end in SecurityException
        // there.
        NoExit.run(() -> assertThrows(SecurityException.class, again::onBackPressed));
    }

    // Hiding the media runs with its progress dialog up to the end even before the media folder exists.
    // (The screen itself stops at its night-mode check, so the entry's listener is called on the built screen.)
    @Test
    public void hideMediaRunsWhenTheFolderIsMissing() throws Exception {
        // HideMedia is only built, not created, and the click listener is called directly, so the
        // dialog and the work start without the screen's own setup.
        HideMedia screen = Robolectric.buildActivity(HideMedia.class).get();
        // Precondition of this case: in the fresh test environment the media folder does not exist
        // yet.
        assertFalse(HideMedia.mediaFolder().exists());
        // The listener is made for this screen with index 0 and clicked with a null preference.
        new PreferenceActivityClickListener(screen, 0).onPreferenceClick(null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Polls up to 500 times at 10 ms, about 5 seconds: the sleep lets the background work
        // progress, and idle() runs the main-thread callbacks it posts, including the one that
        // dismisses the dialog. The check after the loop fails if the dialog never closed.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }
}
