/*
 * Drives features reached through static calls on GB and through host screens such as
 * Conversation, HeadsUP and RestoreButtonListener, with a plain Application. setUp fills
 * ComponentLocator with an AppComponent whose providers return one shared ContactManager and a new
 * NotificationPoster on each call. Each test calls an entry point directly and idles the main
 * looper where work is posted. Results are read from Robolectric shadows: toasts, notifications,
 * the clipboard, started intents and the shp preferences.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import X.AppComponent;
import X.ComponentLocator;
import X.ContactManager;
import X.NotificationPoster;
import X.RemoteMessageKey;
import X.SelectedMessage;

import com.SelviTro.accounts.WAclass.RestoreButtonListener;
import com.galnemex.Conversation;
import com.galnemex.core.shp;
import com.galnemex.youbasha.ModContext;
import com.whatsapp.jid.UserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GBTest {

    private Application app;

    @Before
    public void setUp() {
        // ModContext.set() returns the Application, which the tests use for system services,
        // folders and preferences.
        app = ModContext.set();
        ContactManager contacts = new ContactManager();
        AppComponent component = new AppComponent();
        // The contact provider returns the same ContactManager every time, while the notification
        // provider builds a new NotificationPoster per call.
        component.contactManagerProvider = () -> contacts;
        component.notificationPosterProvider = () -> new NotificationPoster(app);
        // The component map is static, so the entry is put again before every test under
        // AppComponent.class.
        ComponentLocator.components.put(AppComponent.class, component);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a UserJid from the number, then idles the main looper so a toast posted by the call
     * is counted.
     */
    private void typing(String number) {
        GB.showTypingToast(new UserJid(number + "@s.whatsapp.net"));
        idle();
    }

    // The host calls showTypingToast when a contact types: one toast per chat per 30 seconds, and
    // only while the chats_online switch is on.
    @Test
    public void typingToastShowsOncePer30SecondsPerChat() {
        // With the switch off by default, no toast is shown.
        typing("111");
        assertEquals(0, ShadowToast.shownToastCount());
        shp.putBoolean("typing_toast_check", true);
        // Worked trace: 111 shows (1), 111 again within the window is dropped (1), 222 shows (2),
        // and 111 shows again (3) right after another chat. So the wait blocks only a repeat of
        // the most recent chat.
        typing("111");
        typing("111");
        assertEquals(1, ShadowToast.shownToastCount());
        typing("222");
        typing("111");
        assertEquals(3, ShadowToast.shownToastCount());
        // Moving the stored time 31 seconds back puts it past the 30-second window, so the next
        // 111, still the latest chat, shows (4).
        GB.setSharedLong(app, "type_toast_time", System.currentTimeMillis() - 31000);
        typing("111");
        assertEquals(4, ShadowToast.shownToastCount());
    }

    // vf adds the menu item, ji remembers the chat of each selected message (the chat's selection bar stops
    // at its hidden icon), and a read receipt reaching the chat (lk) posts one notification per remembered
    // message and forgets it.
    @Test
    public void readAlertNotifiesOncePerMarkedMessage() {
        RoboMenu menu = new RoboMenu(app);
        GB.vf(menu);
        // After the call, the menu holds item id 150 with this title.
        assertEquals("Alert when read", menu.findItem(150).getTitle().toString());

        RemoteMessageKey marked = new RemoteMessageKey(new UserJid("333@s.example.net"), "ABC", true);
        // The result is false for id 151 and true for 150, the id of that menu item.
        assertFalse(GB.ji(Collections.singletonList(new SelectedMessage(marked)), 151));
        assertTrue(GB.ji(Collections.singletonList(new SelectedMessage(marked)), 150));
        // create() only; messagesRead is then called directly on the chat.
        Conversation chat = Robolectric.buildActivity(Conversation.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A key for the same contact with id XYZ was never marked, so no notification is posted.
        chat.messagesRead(new RemoteMessageKey(new UserJid("333@s.example.net"), "XYZ", true));
        assertEquals(0, shadowOf(manager).size());
        // The marked key posts one notification; the second call finds it already forgotten, so
        // the count stays at 1.
        chat.messagesRead(marked);
        chat.messagesRead(marked);
        assertEquals(1, shadowOf(manager).size());
    }

    // Chat menu item 67 opens the link dialog; "copy" puts the chat's link on the clipboard and
    // "share" offers it to other apps.
    @Test
    public void chatLinkDialogCopiesAndSharesTheLink() {
        Conversation chat = Robolectric.buildActivity(Conversation.class,
                new Intent(app, Conversation.class).putExtra("jid", "444@s.whatsapp.net")).create().get();
        shadowOf(chat).clickMenuItem(67);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 of the dialog copies and item 0 shares.
        shadowOf(dialog).clickOnItem(2);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://link.example/444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        shadowOf(dialog).clickOnItem(0);
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        // The chooser wraps the share Intent under EXTRA_INTENT, which is unwrapped to read its
        // text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://link.example/444", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Restore from the welcome screen first asks for all-files access (request 2296).
    @Test
    public void storagePermissionIsAskedBeforeRestoring() {
        // Builds the refused case: an external dir is registered, the package is tied to this uid
        // so AppOpsManager checks resolve, and the all-files op is set to MODE_ERRORED.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int uid = app.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir(app.getCacheDir().getPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        new RestoreButtonListener(activity).onClick(null);
        // Expected as a start for result, so the request code is recorded alongside the Intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        assertEquals(2296, asked.requestCode);
        // Once the op is allowed, je returns true for the same activity.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(GB.je(activity));
    }

    // A backup copies the tree file by file and replaces what the target held.
    @Test
    public void backupCopiesTheTreeIntoAFreshTarget() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File source = new File(app.getFilesDir(), "source");
        File target = new File(app.getCacheDir(), "target");
        // The source holds a.txt and sub/b.txt; the target starts with old.txt, which must be gone
        // afterwards.
        new File(source, "sub").mkdirs();
        target.mkdirs();
        Files.write(new File(source, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(source, "sub/b.txt").toPath(), "b".getBytes());
        Files.write(new File(target, "old.txt").toPath(), "old".getBytes());

        GBAsyncTask task = new GBAsyncTask(activity, true, source, target);
        // The loop sleeps and idles the main looper up to 500 times, about 5 seconds, until the
        // task reports FINISHED. AsyncTask sets that status only after its completion step has run
        // on the main thread, so the toast is already shown when the loop ends.
        task.execute();
        for (int i = 0; i < 500 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("b", new String(Files.readAllBytes(new File(target, "sub/b.txt").toPath())));
        assertFalse(new File(target, "old.txt").exists());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    // "disable" swaps in the enable texts; button3 opens this app's notification settings.
    @Test
    public void headsUpScreenOpensTheNotificationSettings() {
        HeadsUP screen = Robolectric.buildActivity(HeadsUP.class,
                new Intent(app, HeadsUP.class).putExtra("disable", true)).setup().get();
        assertEquals("Turn on", ((TextView) screen.findViewById(android.R.id.paste)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(android.R.id.copy).getVisibility());

        screen.findViewById(android.R.id.button3).performClick();
        // The Intent names this package through EXTRA_APP_PACKAGE, and the screen finishes after
        // starting it.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals(app.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(screen.isFinishing());
    }
}
