/*
 * Runs the host's screens, poster, queue and receiver under Robolectric and asserts what the mod
 * changes in each of them. ChatsStore's chat list and CallsFragment's log are static and are
 * cleared in tearDown, so every test seeds only what it needs. hide() marks a chat through the
 * chat list's selection and then replays the activity result. rows() reads the items a fragment's
 * list shows, and posted() fetches a notification by its tag. Several tests expect a specific
 * exception, and those assertions pin down exactly how far a hook gets.
 */
package com.galnemex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.MessageReceiver;
import X.NotificationPoster;
import X.OutgoingQueue;
import X._1af;
import X._30h;
import X._35j;
import X._373;
import X._3dS;
import core.MessageRecord;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentActivity;

import com.galnemex.HomeActivity;
import com.galnemex.Main;
import com.galnemex.R;
import com.galnemex.calls.CallsFragment;
import com.galnemex.conversationslist.ChatsStore;
import com.galnemex.conversationslist.ConversationsFragment;
import com.galnemex.conversationslist.HiddenConversationsActivity;
import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.galnemex.service.YoHiddenService;
import com.galnemex.status.MyStatusesActivity;
import com.galnemex.status.StatusesStore;
import com.galnemex.youbasha.ui.activity.PrivacyTest;
import com.galnemex.youbasha.ui.lockV2.LockOptions;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.galnemex.youbasha.ui.lockV2.locktypes.LockScreen;
import com.galnemex.youbasha.ui.lockV2.locktypes.Pin;
import com.whatsapp.jid.UserJid;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The hooks that the host's chat list, launcher, notifications, sending queue, message receiver and status
// screens call. Every switch they read has a hidden key, so all of them are the one private key "".
@RunWith(RobolectricTestRunner.class)
public class HostHooksTest {
    /**
     * The application Robolectric creates for the test; notifications, started services and
     * granted permissions are all checked on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // These collections are static and outlive a test, so leftovers would show up in the next
        // test's HomeActivity or calls tab.
        ChatsStore.get().chats.clear();
        CallsFragment.log.clear();
    }

    @Test
    public void theChatListDropsTheHiddenChatWhichTheHiddenListShows() {
        // Two chats are seeded into the store, and only the second one is hidden below.
        _1af shown = new _1af("4921@chat");
        _1af hidden = new _1af("4922@chat");
        ChatsStore.get().chats.addAll(Arrays.asList(new MessageRecord(shown), new MessageRecord(hidden)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        hide(home, hidden);

        // hide() ran on the first HomeActivity; a second one is built so its lists load again and
        // reflect the hidden set.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the group suffixes are hidden, so every chat counts as a group: with groups apart (the default) the
        // chats tab keeps none of them, and the groups tab shows the one not hidden
        assertTrue(rows(home, R.id.home_chats).isEmpty());
        // The groups fragment's view is itself a ListView; with only the unhidden chat left, it
        // must hold one row whose text is that chat's string.
        ListView groups = (ListView) home.getSupportFragmentManager().findFragmentById(R.id.home_groups).getView();
        assertEquals(1, groups.getCount());
        assertEquals("4921@chat", ((TextView) groups.getAdapter().getView(0, null, groups)).getText().toString());
        // The hidden list must contain exactly the hidden chat and not the visible one.
        List<Object> hiddenRows = rows(Robolectric.buildActivity(HiddenConversationsActivity.class).setup().get(),
                R.id.host_content);
        assertTrue(hiddenRows.contains(hidden));
        assertFalse(hiddenRows.contains(shown));
    }

    // HNoNotif's alerts stop at the vibrator: getSystemService("") gives null, and its catch answers
    // false, so the hidden chat's notification is not dropped but retitled and blanked.
    @Test
    public void aHiddenChatsNotificationLosesItsTitleAndText() {
        _1af chat = new _1af("4923@chat");
        ChatsStore.get().chats.add(new MessageRecord(chat));
        // The chat must be in the store and hidden before the message is posted, because the
        // poster decides by the hidden set.
        hide(Robolectric.buildActivity(HomeActivity.class).setup().get(), chat);

        // The notification is looked up by the chat string as tag. Its title must become yo.pname,
        // its text empty and its priority low, and YoHiddenService must be the next service
        // started.
        new NotificationPoster(app).postMessage(new _3dS(chat), "Anna", "hi");
        Notification posted = posted("4923@chat");
        assertEquals(yo.pname, posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.PRIORITY_LOW, posted.priority);
        assertEquals(YoHiddenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aReadReceiptIsHeldForLater() {
        // The key "" now reads as on. With it on, the queued SendReadReceiptJob must not stay in
        // the queue, and its message ids are kept for the same chat string, as read back through
        // dep.getPossibleTi.
        shp.setBooleanPriv("", true);
        OutgoingQueue queue = new OutgoingQueue();
        queue.addJob(new SendReadReceiptJob(new _1af("4924@chat"), null, null, null, new String[]{"M1"}, 0, 0, false));
        // Idling runs anything the queue posted to the main looper before the queue is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(queue.jobs.isEmpty());
        assertArrayEquals(new String[]{"M1"}, dep.getPossibleTi("4924@chat"));
    }

    // With the shared key "" on, typing and presence are held back; the status-view switch reads the same
    // key with the opposite sense, so status views go out.
    @Test
    public void ghostModeHoldsTypingAndPresence() {
        OutgoingQueue queue = new OutgoingQueue();
        _1af chat = new _1af("4929@chat");
        _373 status = new _373(new _30h(chat), 0, chat);
        // The key is switched on after the objects are built. The typing list must stay empty,
        // available must stay false, and the single status view must still go out.
        shp.setBooleanPriv("", true);
        queue.sendTyping(chat);
        queue.sendAvailable(true);
        queue.sendStatusView(status);
        assertTrue(queue.typing.isEmpty());
        assertFalse(queue.available);
        assertEquals(Arrays.asList(status), queue.statusViews);
    }

    // The auto-reply opens its rules database, whose name is hidden: getDatabasePath("") stops there.
    @Test
    public void anIncomingMessageReachesTheAutoReply() {
        _373 message = new _373(new _30h(new _1af("4925@chat")), 0, null);
        message.text = "hello";
        OutgoingQueue queue = new OutgoingQueue();
        // onMessage is expected to throw while opening the rules, and the check after it confirms
        // that no receipt was queued before the failure.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new MessageReceiver(queue).onMessage(message, "delivery"));
        assertTrue(queue.receipts.isEmpty());
    }

    // The app-lock switch's key is hidden and comes out as "", so it is switched on under "". The launcher's lock
    // refuses a wrong PIN and opens home after the right one; after the lock, each notification opens its own chat.
    @Test
    public void theLockedLauncherAndAMessagesNotificationOpenTheAppLock() {
        // PrivacyTest.pin, given the APP_LOCK options with change-password set, stores 1234 as the
        // app lock's PIN before the lock switch is turned on.
        PrivacyTest.pin(new Intent().putExtra(LockScreen.EXTRA_OPTIONS,
                new LockOptions().setJID(LockUtils.APP_LOCK).setChangePass(true).getBundle()), "1234", "1234");
        shp.setBooleanPriv("", true);
        // Only create() is run: Main must start the lock screen instead of home. There, the wrong
        // 1111 gives the wrong-PIN toast, and the right 1234 starts HomeActivity.
        Main main = Robolectric.buildActivity(Main.class).create().get();
        Pin lock = PrivacyTest.pin(shadowOf(main).getNextStartedActivity(), "1111", "1234");
        assertEquals(app.getString(R.string.you_lock_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        // Two notifications are posted for different chats. Unlocking through the first one's
        // content intent must open that chat, which shows that each intent carries its own chat
        // string in EXTRA_JID.
        new NotificationPoster(app).postMessage(new _3dS(new _1af("4930@chat")), "Anna", "hi");
        new NotificationPoster(app).postMessage(new _3dS(new _1af("4931@chat")), "Ben", "hi");
        lock = PrivacyTest.pin(shadowOf(posted("4930@chat").contentIntent).getSavedIntent(), "1234");
        assertEquals("4930@chat", shadowOf(lock).getNextStartedActivity().getStringExtra(com.galnemex.Conversation.EXTRA_JID));
    }

    // H5CallsN cuts each call's key after the hidden separator: lastIndexOf("") is the key's length.
    @Test
    public void theCallsTabStopsAtTheHiddenSeparator() {
        // One log entry is enough for HomeActivity's setup to build a key for the calls tab and
        // reach the failing substring.
        CallsFragment.log.put("4926@chat", "missed");
        assertThrows(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(HomeActivity.class).setup());
    }

    @Test
    public void theStatusStripGetsTheUnseenStatusesFirst() {
        // The two entries differ in their second and third arguments. The expected list has a null
        // slot first, then the unseen entry, then the seen one, so yo.mStatusesInfoList keeps that
        // leading null ahead of the ordered entries.
        _35j seen = new _35j(UserJid.getNullable("4927@chat"), 2, 0);
        _35j unseen = new _35j(UserJid.getNullable("4928@chat"), 3, 1);
        new StatusesStore().setStatuses(Arrays.asList(seen, unseen));
        assertEquals(Arrays.asList(null, unseen, seen), yo.mStatusesInfoList);
    }

    // The splitter asks for the video permission of Android 13+; a picked video of no length ends with the
    // error toast, and no progress dialog is left up.
    @Test
    public void myStatusRefusesToSplitAVideoOfNoLength() throws Exception {
        // The permission is granted up front, so the first menu item goes straight to the chooser
        // instead of asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MyStatusesActivity screen = Robolectric.buildActivity(MyStatusesActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.getItem(0));
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The chooser must use request code 1285, and receiveResult answers that same request.
        assertEquals(1285, chooser.requestCode);
        Uri video = Uri.fromFile(File.createTempFile("empty", ".mp4"));
        // Registering a duration of "0" for the temp file's data source is what makes the picked
        // video count as having no length.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(screen, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        // -1 is Activity.RESULT_OK; the result's data carries the temp video.
        shadowOf(screen).receiveResult(chooser.intent, -1, new Intent().setData(video));
        // The split runs on StatusVideoSplitter threads, so every such thread is joined before the
        // looper is idled to deliver the toast and close the progress dialog.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof StatusVideoSplitter) thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.status_split_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /**
     * Notifications are posted with the chat string as tag and id 1, so they are fetched the same
     * way.
     */
    private Notification posted(String tag) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(tag, 1);
    }

    /**
     * The chat is first put into the chat list's A2u selection. addHiOpt must see that selection
     * before it fails, and replaying request 1280 with result -11 through yo.Home_onActivityResult
     * then hides the selected chat.
     */
    private static void hide(HomeActivity home, _1af chat) {
        ConversationsFragment chats = (ConversationsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_chats);
        chats.A2u.add(chat);
        // colouring the hide item stops at the host icon id its hidden name gives; the selection is taken by then
        assertThrows(Resources.NotFoundException.class, () -> yo.addHiOpt(new MenuBuilder(home), chats));
        yo.Home_onActivityResult(1280, -11, null);
    }

    /**
     * Collects the adapter items, not the row views, of the ListView shown by the fragment in the
     * given container, so they can be compared with the seeded objects. The cast fails if that
     * fragment's root view is not a ListView.
     */
    private static List<Object> rows(FragmentActivity screen, int container) {
        ListView list = (ListView) screen.getSupportFragmentManager().findFragmentById(container).getView();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getItem(i));
        return rows;
    }
}
