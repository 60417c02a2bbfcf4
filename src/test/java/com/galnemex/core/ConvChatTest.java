/*
 * Robolectric tests of the static Conversation hooks, run on a com.galnemex.Conversation built for
 * CHAT. setUp installs the mod context, creates that chat and makes it the active conversation. It
 * then runs after_onDestroy on the chat, so every test starts after the hooks' destroy step.
 * message() builds plain messages under a given jid, with ids "id1", "id2" and so on taken from
 * the row.
 */
package com.galnemex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import wa.FMessage;
import wa.MessageKey;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galnemex.youbasha.ModContext;
import com.galnemex.youbasha.ui.activity.PrivacyTest;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.galnemex.youbasha.ui.lockV2.locktypes.Pin;
import com.whatsapp.jid.UserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * The hooks the host chat screen calls. Their preference keys, view ids and extra keys are hidden names,
 * so they come out as "" and 0: the chat's jid and the group flag share the one private key "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvChatTest {
    private static final String CHAT = "4915112345678@s.example.net";
    private com.galnemex.Conversation chat;

    @Before
    public void setUp() {
        ModContext.set();
        chat = Robolectric.buildActivity(com.galnemex.Conversation.class,
                new Intent().putExtra(com.galnemex.Conversation.EXTRA_JID, CHAT)).create().get();
        Conversation.activeConversation = chat;
        Conversation.after_onDestroy(chat);
    }

    // The chat menu's lock item offers the lock types and the PIN chosen is set up for the chat. onStart records the
    // chat, loads the ids the chat's revoke path kept, asks for that PIN and stops at the compose entry's style:
    // Integer.parseInt of the hidden style preference "". The chat's jid reads back as "" (see above), so the right
    // code answers "".hashCode(), which is 0, the code of a lock left with Back too: the chat stays open either way.
    // The lock item then removes the lock with its PIN.
    @Test
    public void chatStartAsksForTheLockAndStopsAtTheEntryStyle() {
        // Item 9 is pressed twice: here to set up the PIN, and at the end to remove it.
        new MenuItemHandler(9).onMenuItemClick(null);
        // The PIN 1234 is entered twice on the chosen PIN screen.
        PrivacyTest.pin(PrivacyTest.choosePin(chat), "1234", "1234");
        // Revoking row 1 on the first chat stores id1, which the second chat's start loads back.
        chat.messageRevoked(message(CHAT, 1));
        ActivityController<com.galnemex.Conversation> started = Robolectric.buildActivity(com.galnemex.Conversation.class,
                new Intent().putExtra(com.galnemex.Conversation.EXTRA_JID, CHAT)).create();
        assertThrows(NumberFormatException.class, started::start);
        // currentJid and the deleted list are static on Conversation, so they show what start did
        // before it threw.
        assertEquals(CHAT, Conversation.currentJid);
        assertEquals(Collections.singleton("id1"), Conversation.getDeletedMsgList());
        ShadowActivity.IntentForResult lock = shadowOf(started.get()).getNextStartedActivityForResult();
        // The lock screen is started for a result with request code 717, which the receiveResult
        // call below echoes back.
        assertEquals(717, lock.requestCode);
        Pin pin = PrivacyTest.pin(lock.intent, "1234");
        assertEquals("".hashCode(), shadowOf(pin).getResultCode());
        // Feeding the PIN screen's result back through the started chat runs its result handling,
        // which must not finish the chat.
        shadowOf(started.get()).receiveResult(lock.intent, shadowOf(pin).getResultCode(), null);
        assertFalse(started.get().isFinishing());
        new MenuItemHandler(9).onMenuItemClick(null);
        PrivacyTest.pin(shadowOf(started.get()).getNextStartedActivity(), "1234");
        // After the second press of item 9, no lock remains under the key the chat used.
        assertFalse(LockUtils.isJIDLocked(""));
    }

    // Resuming parses the same hidden style preference: it stops there unless that shared key holds a number.
    @Test
    public void chatResumeNeedsANumberUnderTheSharedStyleKey() {
        assertThrows(NumberFormatException.class, () -> Conversation.after_onResume(chat));
        // Storing "3" under the shared empty key makes the parse succeed, and the hook then sets
        // currentJid to the chat's jid.
        shp.putString("", "3");
        Conversation.after_onResume(chat);
        assertEquals(CHAT, Conversation.currentJid);
    }

    @Test
    public void chatsOpenInSeparateWindowsWhenSwitchedOn() {
        // With the switch unset, multiChats adds no flags to a fresh Intent.
        assertEquals(0, Conversation.multiChats(new Intent()).getFlags());
        // Once the private boolean is on, multiChats adds NEW_DOCUMENT and MULTIPLE_TASK, so each
        // chat opens as a task of its own.
        shp.setBooleanPriv("", true);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                Conversation.multiChats(new Intent()).getFlags());
    }

    // The sticker preview's layout id is hidden: inflating it fails and the tap sends at once.
    @Test
    public void stickerTapSendsWithoutThePreview() {
        FrameLayout sticker = new FrameLayout(chat);
        sticker.addView(new ImageView(chat));
        // A one-element array lets the lambda set a flag, since it cannot assign to a captured
        // local.
        boolean[] sent = {false};
        Conversation.sendStkrShowConfirmation(sticker, v -> sent[0] = true);
        // The click goes straight to the send callback, which the sent[0] check confirms.
        sticker.performClick();
        assertTrue(sent[0]);
    }

    private static FMessage message(String jid, long row) {
        // Builds the key from MessageKey and a UserJid rather than ChatScreenTest's
        // RemoteMessageKey. Row 1 gives id "id1", which the deleted-list check expects.
        return new FMessage(new MessageKey(new UserJid(jid), "id" + row, false), row, null, "text " + row);
    }
}
