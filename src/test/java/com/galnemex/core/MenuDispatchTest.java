package com.galnemex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.AppComponent;
import X.ComponentLocator;
import X.OutgoingQueue;
import X._1af;
import X._1gr;
import X._30h;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.galnemex.HomeActivity;
import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.galnemex.profile.WebImagePicker;
import com.galnemex.settings.Settings;
import com.galnemex.yo.autoschedreply.Auto_message;
import com.galnemex.yo.autoschedreply.ListMessages;
import com.galnemex.yo.massmsger.SavedCollections;
import com.galnemex.youbasha.ModContext;
import com.galnemex.youbasha.ui.YoSettings.AllSettings;
import com.galnemex.youbasha.ui.activity.CallsPrivacy;
import com.galnemex.youbasha.ui.activity.VoiceNoteSounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The mod's items in the host's chat menu (0-9) and home menu (10-17), all dispatched by MenuItemHandler.
 * Their keys, labels and extra names are hidden and come out as "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuDispatchTest {
    private static final String CHAT = "4915112345678@s.example.net";
    private Application ctx;
    private com.galnemex.Conversation chat;
    private RoboMenu menu;

    @Before
    public void setUp() {
        ctx = ModContext.set();
        chat = Robolectric.buildActivity(com.galnemex.Conversation.class,
                new Intent().putExtra(com.galnemex.Conversation.EXTRA_JID, CHAT)).create().get();
        Conversation.activeConversation = chat;
        Conversation.currentJid = CHAT;
        shp.setStringPriv("", CHAT);
        menu = new RoboMenu(chat);
        chat.onCreateOptionsMenu(menu);
    }

    private void click(int action) {
        ((RoboMenuItem) menu.findItem(action)).click();
    }

    @Test
    public void homeItemsOpenTheModsScreens() {
        yo.Homeac = Robolectric.buildActivity(HomeActivity.class).get();
        Class<?>[] screens = {AllSettings.class, ListMessages.class, Auto_message.class, null, null,
                SavedCollections.class, Settings.class, CallsPrivacy.class};
        for (int action = 10; action <= 17; action++) {
            if (screens[action - 10] == null) continue;
            new MenuItemHandler(action).onMenuItemClick(null);
            assertEquals(screens[action - 10].getName(), shadowOf(yo.Homeac).getNextStartedActivity().getComponent().getClassName());
        }
        new MenuItemHandler(14).onMenuItemClick(null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void chatItemsOpenTheirScreens() {
        click(5);
        assertEquals(VoiceNoteSounds.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        click(7);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(21, pick.requestCode);
        assertEquals(WebImagePicker.class.getName(), pick.intent.getComponent().getClassName());
        click(4);
        assertTrue(chat.findViewById(com.galnemex.R.id.conversation_entry).isFocused());
        click(8);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    // The number dialog shows "" + the number, which the hidden separator cuts to ""; its Copy button then
    // asks for the clipboard by the hidden service name "" and gets null.
    @Test
    public void numberDialogStopsAtTheClipboard() {
        click(3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    // Every jid counts as a group (the group markers are hidden), so the receipts go to the chat store's
    // sender, which finds no database (its name is hidden too) and sends nothing; the toast's text is hidden.
    @Test
    public void receiptsItemToastsWithoutAChatStore() {
        click(2);
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewOnceItemsSaveAndMarkTheLastOpenedMedia() throws Exception {
        OutgoingQueue queue = new OutgoingQueue();
        AppComponent host = new AppComponent();
        host.outgoingQueueProvider = () -> queue;
        ComponentLocator.components.put(AppComponent.class, host);
        File media = new File(ctx.getCacheDir(), "vo-1.jpg");
        Files.write(media.toPath(), new byte[]{1, 2, 3});
        _1gr opened = new _1gr(media);
        opened.A1I = new _30h(new _1af(CHAT));
        SS.track(opened);
        click(1);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "vo-1.jpg");
        assertEquals(3, saved.length());
        click(0);
        SendReadReceiptJob job = (SendReadReceiptJob) queue.jobs.get(0);
        assertEquals(CHAT, job.jid);
        assertSame(opened, job.extra1);
    }
}
