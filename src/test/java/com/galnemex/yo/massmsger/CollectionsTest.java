package com.galnemex.yo.massmsger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.AppComponent;
import X.ComponentLocator;
import X.ContactManager;
import X.OutgoingQueue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;

import com.galnemex.R;
import com.galnemex.contact.picker.ContactPicker;
import com.galnemex.yo.autoschedreply.AutoMsg;
import com.galnemex.youbasha.ModContext;
import com.galnemex.youbasha.task.utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    private final OutgoingQueue queue = new OutgoingQueue();

    @Before
    public void setUp() {
        ModContext.set();
        ContactManager contacts = new ContactManager();
        AppComponent host = new AppComponent();
        host.outgoingQueueProvider = () -> queue;
        host.contactManagerProvider = () -> contacts;
        ComponentLocator.components.put(AppComponent.class, host);
    }

    @Test
    public void theSenderSendsOneTextToEachPickedChatAndSavesThemAsACollection() {
        SavedCollections collections = Robolectric.buildActivity(SavedCollections.class).get();
        new SavedCollectionsClickListener(collections, 1).onClick(null);
        Intent started = shadowOf(collections).getNextStartedActivity();
        assertEquals(MassSender.class.getName(), started.getComponent().getClassName());
        MassSender sender = Robolectric.buildActivity(MassSender.class, started).setup().get();
        EditText recipients = sender.findViewById(R.id.mass_recipients);
        recipients.requestFocus();
        Intent pick = shadowOf(sender).getNextStartedActivityForResult().intent;
        assertEquals(ContactPicker.class.getName(), pick.getComponent().getClassName());
        shadowOf(sender).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(AutoMsg.xorDecode("").intern(), new ArrayList<>(Arrays.asList("111@s.example.net", "222@s.example.net"))));

        sender.findViewById(R.id.mass_send).performClick();
        assertTrue(queue.texts.isEmpty());
        ((EditText) sender.findViewById(R.id.mass_message)).setText("Meeting at 5");
        sender.findViewById(R.id.mass_send).performClick();
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(2, queue.texts.size());
        assertEquals("222@s.example.net", queue.texts.get(1)[0].toString());
        assertEquals("Meeting at 5", queue.texts.get(1)[1]);

        ((EditText) sender.findViewById(R.id.mass_name)).setText("Team");
        sender.findViewById(R.id.mass_save).performClick();
        String saved = SavedCollections.loadCollections().get(SavedCollections.KEY_PREFIX + "Team");
        assertEquals(Arrays.asList("111@s.example.net", "222@s.example.net"), Arrays.asList(utils.StringToStringArray(saved)));
    }

    // A saved collection's row never shows: the adapter's constructor loads its hidden row icon.
    @Test
    public void aSavedCollectionsListStopsAtTheHiddenRowIcon() {
        SavedCollections collections = Robolectric.buildActivity(SavedCollections.class).get();
        SavedCollections.saveCollection("Team", new String[]{"111@s.example.net"});
        assertThrows(Resources.NotFoundException.class, () -> new CollectionsAdapter(collections, SavedCollections.loadCollections()));
    }
}
