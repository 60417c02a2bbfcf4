/*
 * Robolectric tests that drive the Conversation screen over messages placed in
 * MessageStore.messages. open() builds the chat for CHAT through EXTRA_JID, expects start() to
 * throw and returns the created activity. row() renders one list position through the adapter,
 * inBubble() picks a child inside that row's first child, and doubleTap() feeds raw touch events
 * to the row's touch listener. Each test then checks the visible effect of one hook: reactions,
 * downloads and the media viewer, the voice-note stream, revoked marks, view-once, selection and
 * translate.
 */
package com.galnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.AppComponent;
import X.ComponentLocator;
import X.MessageStore;
import X.OutgoingQueue;
import X.RemoteMessageKey;
import X._1af;
import X._1gr;
import wa.FMessage;
import wa.MediaMessage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnemex.core.MenuItemHandler;
import com.galnemex.core.shp;
import com.galnemex.youbasha.ui.activity.VoiceNoteSounds;
import com.whatsapp.MediaData;
import com.whatsapp.jid.UserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

/**
 * The chat screen stand-in calls the mod's chat hooks. Each chat is opened as the app opens it; its start
 * (after_onStart) stops at the compose entry's hidden style preference, after recording the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private static final String CHAT = "4915112345678@s.example.net";
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The message list is static and shared across tests, so it is emptied before each one.
        MessageStore.messages.clear();
    }

    private static FMessage text(long row) {
        // Messages built with different row numbers get distinct ids, "id1", "id2" and so on, all
        // under the same chat.
        return new FMessage(new RemoteMessageKey(new _1af(CHAT), "id" + row, false), row, new UserJid(CHAT), "text " + row);
    }

    private Conversation open() {
        ActivityController<Conversation> chat = Robolectric.buildActivity(Conversation.class,
                new Intent(app, Conversation.class).putExtra(Conversation.EXTRA_JID, CHAT)).create();
        // start() has to throw NumberFormatException. The activity is still returned, because
        // onCreate has already run and the hooks before the failure have taken effect.
        assertThrows(NumberFormatException.class, chat::start);
        return chat.get();
    }

    private static ViewGroup row(Conversation chat, int position) {
        ListView list = chat.findViewById(R.id.conversation_messages);
        // Rows are built on demand through the adapter instead of by laying out the ListView, so
        // no measuring or scrolling is needed.
        return (ViewGroup) list.getAdapter().getView(position, null, list);
    }

    private static View inBubble(ViewGroup row, int index) {
        // The index picks a control inside the bubble; the tests below use 1 for translate, 2 for
        // the message's tap target, 3 for the preview button and 4 for video play.
        return ((ViewGroup) row.getChildAt(0)).getChildAt(index);
    }

    private static void doubleTap(View row) {
        // The touch listener is read from the shadow and called directly, bypassing normal event
        // dispatch.
        View.OnTouchListener touch = shadowOf(row).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Sends a down at t, an up 50 ms later, then a second down at t+100, all at (5,5). The
        // sequence ends at that second down, which is enough for the reaction to be recorded, as
        // the assertions show.
        touch.onTouch(row, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        touch.onTouch(row, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        touch.onTouch(row, MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    // The chat's reaction sits under the chat's jid, and the chat's jid under the hidden key ""; with none of its
    // own the chat sends the hidden default "".
    @Test
    public void theChatsMessagesAreRowsThatReactToADoubleTap() {
        MessageStore.messages.add(text(1));
        Conversation chat = open();
        // The first double tap runs before the two preferences below are written, and it produces
        // reactions entry 0.
        doubleTap(row(chat, 0));
        // Both values have to be written before the second tap, which then produces entry 1 with
        // the chat's own reaction.
        shp.setStringPriv("", CHAT);
        shp.setStringPriv(CHAT, "\uD83D\uDC4D");
        doubleTap(row(chat, 0));
        // Each reactions entry pairs a message with a reaction, and the first pair's message must
        // be the very object from the store.
        assertSame(MessageStore.messages.get(0), chat.reactions.get(0)[0]);
        assertEquals("", chat.reactions.get(0)[1]);
        assertEquals("\uD83D\uDC4D", chat.reactions.get(1)[1]);
    }

    // The preview button hides itself: every chat ends in the hidden suffix "". The download decision keeps
    // the host's choice: the chat's own choices would sit under the hidden key "" that its switch also uses.
    // A tapped photo opens the media viewer, which shows a photo on disk at its size, and whose menu gets the mod's
    // save item: the saved copy's path swaps the hidden "" for "", so it is the photo itself, which is not fetched
    // yet: the item offers saving.
    @Test
    public void mediaRowsFetchMissingMediaHideThePreviewAndPlayTheirVideo() throws Exception {
        // The clip gets a real file so it counts as present, while photo.jpg is never written and
        // so counts as missing.
        File clipFile = new File(app.getFilesDir(), "clip.mp4");
        Files.write(clipFile.toPath(), new byte[]{1});
        _1gr photo = new _1gr(new RemoteMessageKey(new _1af(CHAT), "p", false), 1, null, null,
                new MediaData(new File(app.getFilesDir(), "photo.jpg")));
        _1gr clip = new _1gr(new RemoteMessageKey(new _1af(CHAT), "c", false), 2, null, null, new MediaData(clipFile));
        File shownFile = new File(app.getFilesDir(), "shown.png");
        try (FileOutputStream out = new FileOutputStream(shownFile)) {
            // A 4x3 PNG lets the viewer check below confirm that the picture is shown at its
            // stored size.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MessageStore.messages.add(photo);
        MessageStore.messages.add(clip);
        MessageStore.messages.add(new _1gr(new RemoteMessageKey(new _1af(CHAT), "s", false), 3, null, null,
                new MediaData(shownFile)));
        Conversation chat = open();
        // Only the photo, whose file does not exist, is queued for download; the clip and the PNG
        // already exist on disk.
        assertEquals(Collections.singletonList(photo), chat.downloads);
        // Child 3 of the photo's bubble is the preview button, and it is gone.
        assertEquals(View.GONE, inBubble(row(chat, 0), 3).getVisibility());
        inBubble(row(chat, 1), 4).performClick();
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals("video/*", play.getType());
        assertEquals("content://com.galnemex.files/files/clip.mp4", play.getData().toString());
        inBubble(row(chat, 2), 2).performClick();
        // Fragment transactions started by the tap are committed asynchronously, so they are run
        // now, before the fragment is read.
        chat.getSupportFragmentManager().executePendingTransactions();
        // The viewer fragment's root view is the ImageView that holds the decoded photo.
        Bitmap shown = ((BitmapDrawable) ((ImageView) chat.getSupportFragmentManager().getFragments().get(0)
                .requireView()).getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        assertEquals(3, shown.getHeight());
        // Closing the viewer lets the next tap open a fresh one for the missing photo.
        chat.getSupportFragmentManager().popBackStackImmediate();
        inBubble(row(chat, 0), 2).performClick();
        chat.getSupportFragmentManager().executePendingTransactions();
        RoboMenu menu = new RoboMenu(chat);
        // onCreatePanelMenu is called straight into a RoboMenu, so the mod's items can be
        // inspected without showing a menu; the save item is looked up by id 273.
        chat.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertTrue(menu.findItem(273).isEnabled());
    }

    // With the voice-note sounds switch (chat menu item 5) on, a tapped voice note plays on the music stream.
    @Test
    public void aVoiceNotePlaysOnTheMusicStreamOnceTheSwitchIsOn() throws Exception {
        File note = new File(app.getFilesDir(), "note.opus");
        // A single byte is enough to give the note a file on disk.
        Files.write(note.toPath(), new byte[]{1});
        MessageStore.messages.add(new _1gr(new RemoteMessageKey(new _1af(CHAT), "n", false), 1, null, null, new MediaData(note)));
        Conversation chat = open();
        inBubble(row(chat, 0), 2).performClick();
        // With the switch still off, the first tap leaves the volume stream on something other
        // than music.
        assertNotEquals(AudioManager.STREAM_MUSIC, chat.getVolumeControlStream());
        // Menu item 5 starts the VoiceNoteSounds screen, which the test then builds from the
        // started intent.
        new MenuItemHandler(5).onMenuItemClick(null);
        VoiceNoteSounds sounds = Robolectric.buildActivity(VoiceNoteSounds.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Clicking this view turns the switch on, so the next tap on the note should use
        // STREAM_MUSIC.
        sounds.findViewById(R.id.you_vn_sounds).performClick();
        inBubble(row(chat, 0), 2).performClick();
        assertEquals(AudioManager.STREAM_MUSIC, chat.getVolumeControlStream());
    }

    // The revoked message's row asks for the mod's mark, whose icon name is hidden: the id it gives is no drawable.
    @Test
    public void aRevokedMessagesRowIsMarked() {
        MessageStore.messages.add(text(1));
        // The revoke is reported on one chat instance and the row is checked on a second one, so
        // the mark has to come through shared state rather than the first activity.
        open().messageRevoked(text(1));
        Conversation chat = open();
        // Rendering the row fails when it looks up the mark's drawable, which shows the row did
        // ask for it.
        assertThrows(Resources.NotFoundException.class, () -> row(chat, 0));
    }

    // The played notice is held back: its hidden key "" also holds the group flag, which every chat's start
    // sets (the group markers are hidden too).
    @Test
    public void aViewOnceMessageOpenedIsHeldBack() {
        MediaMessage once = new MediaMessage(new RemoteMessageKey(new _1af(CHAT), "v", false), 1, null, null,
                new MediaData(new File(app.getFilesDir(), "once.pdf")));
        once.viewOnce = true;
        MessageStore.messages.add(once);
        Conversation chat = open();
        // The outgoing queue is taken from the app's component so its jobs can be counted after
        // the tap.
        OutgoingQueue queue = (OutgoingQueue) ComponentLocator.get(app, AppComponent.class).outgoingQueueProvider.get();
        inBubble(row(chat, 0), 2).performClick();
        // Opening the view-once file still starts an ACTION_VIEW activity; only the played notice
        // is held back, which leaves zero queued jobs.
        assertEquals(Intent.ACTION_VIEW, shadowOf(chat).getNextStartedActivity().getAction());
        assertEquals(0, queue.jobs.size());
    }

    // The mod's selection items take their icon from a hidden name, which the id table turns into an id that
    // is no drawable here: showing the selection bar stops there, and with it the read alert's marking.
    @Test
    public void selectingAMessageStopsAtTheModItemsIcon() {
        MessageStore.messages.add(text(1));
        Conversation chat = open();
        // The long click fails while the selection bar is being built, so NotFoundException is the
        // expected end.
        assertThrows(Resources.NotFoundException.class, row(chat, 0)::performLongClick);
    }

    // The 20 language names are hidden.
    @Test
    public void aMessagesTranslateActionOffersTheLanguages() {
        MessageStore.messages.add(text(1));
        Conversation chat = open();
        inBubble(row(chat, 0), 1).performClick();
        // Only the count is checked, because the labels carry no text.
        assertEquals(20, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }
}
