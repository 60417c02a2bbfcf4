/*
 * Robolectric tests of multi-account switching. setUp installs the mod context and initialises the
 * accounts on the returned Application. restarts() requires each wrapped step to end in
 * SecurityException, and write() creates parent folders before writing a file. The second test
 * checks that adding and switching accounts move the live files directory into and out of
 * per-account folders, then relaunch with a cleared task.
 */
package com.SelviTro.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import com.SelviTro.accounts.WAclass.EULA;
import com.SelviTro.accounts.WAclass.AccountsButtonListener;
import com.SelviTro.accounts.views.SwitchAccountListener;
import com.galnemex.youbasha.ModContext;
import com.galnemex.youbasha.NoExit;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountsTest {

    private Application app;

    @Before
    public void setUp() {
        // ModContext.set returns the Application whose files directory both tests use as the root.
        app = ModContext.set();
        Utils.initAccounts(app);
    }

    // Utils.Restart ends in Runtime.exit, which NoExit turns into a SecurityException.
    private static void restarts(ThrowingRunnable step) throws Throwable {
        // The step has to throw SecurityException, so a step that returns normally fails the test.
        NoExit.run(() -> assertThrows(SecurityException.class, step));
    }

    private static void write(File file, String text) throws Exception {
        // mkdirs creates any missing parents; its result is ignored because the folders may
        // already exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    // EULA's two buttons have hidden ids (findViewById(0) is null), so nothing is wired; the list
    // they would open stops at AccountRow's hidden layout (inflate(0)).
    @Test
    public void eulaWiresNothingAndTheListStopsAtTheRowLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EULA._onCreate(activity);
        assertThrows(Resources.NotFoundException.class, () -> new AccountsButtonListener(activity).onClick(null));
    }

    @Test
    public void switchingParksTheDataOfOneAccountAndBringsBackTheOther() throws Throwable {
        AccountsManager manager = Utils.getAccountsManager();
        // A fresh setup starts with exactly one account, id 1.
        assertEquals(1, manager.getAccounts().size());
        write(new File(app.getFilesDir(), "a.txt"), "one");

        // addAccount ends in a restart, so it goes through restarts(); afterwards account 2 is the
        // current one.
        restarts(manager::addAccount);
        assertEquals(2, manager.getCurrentId());
        // Adding an account empties the live files directory: a.txt is gone from it and reappears
        // under account 1's folder as files/a.txt, still holding "one".
        assertFalse(new File(app.getFilesDir(), "a.txt").exists());
        assertEquals("one", new String(Files.readAllBytes(new File(manager.getFolder(1), "files/a.txt").toPath())));
        // A new a.txt holding "two" now belongs to account 2, so the switch back can show which
        // copy goes where.
        write(new File(app.getFilesDir(), "a.txt"), "two");

        AccountsManager.Account first = (AccountsManager.Account) manager.getAccounts().get(0);
        // The switch is driven through the account list's listener for account 1, and it also ends
        // in a restart.
        restarts(() -> new SwitchAccountListener(first).onClick(null, 0));
        assertEquals(1, manager.getCurrentId());
        // After the switch, account 1's "one" is back in the live directory and account 2's "two"
        // is parked in its folder, so both directions of the swap are checked.
        assertEquals("one", new String(Files.readAllBytes(new File(app.getFilesDir(), "a.txt").toPath())));
        assertEquals("two", new String(Files.readAllBytes(new File(manager.getFolder(2), "files/a.txt").toPath())));
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        // Only the CLEAR_TASK bit is masked out, so other flags on the relaunch intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
