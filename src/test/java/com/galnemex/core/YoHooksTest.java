package com.galnemex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X._1af;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.galnemex.HomeActivity;
import com.galnemex.conversationslist.ConversationsFragment;
import com.galnemex.conversationslist.HiddenConversationsActivity;
import com.galnemex.youbasha.ModContext;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.activity.PrivacyTest;
import com.galnemex.youbasha.ui.lockV2.locktypes.Pin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoHooksTest {
    private final Application ctx = ModContext.set();

    // Hiding and unhiding through the chat list's menu item and the hidden-chats PIN, set up from yo's lock dialog.
    // The item's title, icon and id and the key of the saved list are hidden: the icon's name resolves through
    // ids' table to the host id 0x7f0e0381, which this build lacks, so colouring the item throws once
    // it is added. Its listener is already set, and the test goes on from there.
    @Test
    public void chatIsHiddenAndUnhiddenAfterTheLock() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        yo.showHChatsLockSetupDlg(home);
        PrivacyTest.pin(PrivacyTest.choosePin(home), "1234", "1234");
        _1af chat = new _1af("4915@chat");
        ConversationsFragment chats = new ConversationsFragment();
        chats.A2u.add(chat);
        MenuBuilder menu = new MenuBuilder(home);
        assertThrows(Resources.NotFoundException.class, () -> yo.addHiOpt(menu, chats));
        ((MenuItemImpl) menu.getItem(0)).invoke();
        ShadowActivity.IntentForResult lock = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1280, lock.requestCode);
        assertEquals(Pin.class.getName(), lock.intent.getComponent().getClassName());

        assertFalse(yo.H3T(chat, ctx));
        shadowOf(home).receiveResult(lock.intent, 0, null);
        assertFalse(yo.H3T(chat));
        shadowOf(home).receiveResult(lock.intent, shadowOf(PrivacyTest.pin(lock.intent, "1234")).getResultCode(), null);
        assertTrue(yo.H3T(chat));
        assertTrue((shadowOf(home).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);

        HiddenConversationsActivity hidden = Robolectric.buildActivity(HiddenConversationsActivity.class).create().get();
        MenuBuilder hiddenMenu = new MenuBuilder(hidden);
        assertThrows(Resources.NotFoundException.class, () -> yo.addHiOpt(hiddenMenu, chats));
        ((MenuItemImpl) hiddenMenu.getItem(0)).invoke();
        lock = shadowOf(hidden).getNextStartedActivityForResult();
        assertEquals(1281, lock.requestCode);
        shadowOf(hidden).receiveResult(lock.intent, shadowOf(PrivacyTest.pin(lock.intent, "1234")).getResultCode(), null);
        assertFalse(yo.H3T(chat));
        assertTrue(hidden.isFinishing());
    }

    // The gate compares this build with how long ago it was installed or updated (getExpDays()): an
    // install older than the 170 days of getExpDays() skips the guarded start-up and ends normally.
    @Test
    public void theGateSkipsTheStartUpAfterTheExpiry() {
        assertNotEquals(YoBase.returnINum(true), utils.vs());
        UriCache.entries = null;
        yo.yo(ctx);
        assertNull(UriCache.entries);
    }
}
