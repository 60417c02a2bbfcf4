/*
 * Opens the host's group info, member messages and contact picker screens, follows the mod's hooks
 * inside them, and asserts how far each one gets. setUp uses the component's ContactManager to
 * register two named contacts as the members of one group. It also fills the static MessageStore
 * with three group messages, two from the first member and one from the second, so counts and long
 * presses have data. groupInfo builds the intent that both group info tests start from.
 */
package com.galnemex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import X.AppComponent;
import X.ComponentLocator;
import X.ContactManager;
import X.MessageStore;
import X.RemoteMessageKey;
import X._1af;
import wa.FMessage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;


import com.android.internal.view.menu.ContextMenuBuilder;
import com.galnemex.R;
import com.galnemex.contact.picker.ContactPicker;
import com.galnemex.group.GroupChatInfoActivity;
import com.galnemex.yo.autoschedreply.AutoMsg;
import com.whatsapp.jid.UserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/** The host's info, media, picker and share screens call the mod's hooks where the messenger app does. */
@RunWith(RobolectricTestRunner.class)
public class HostScreensTest {
    /**
     * Group and member strings are compared directly with what the screens return, so they have to
     * match the seeded contacts exactly.
     */
    private static final String GROUP = "120363000000000001@g.example.net";
    private static final String ANN = "4915100000001@s.example.net";
    private static final String BOB = "4915100000002@s.example.net";
    private final Application ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ContactManager contacts = (ContactManager) ComponentLocator.get(ctx, AppComponent.class).contactManagerProvider.get();
        contacts.getContact(new UserJid(ANN)).displayName = "Ann";
        contacts.getContact(new UserJid(BOB)).displayName = "Bob";
        contacts.groupMembers.put(new _1af(GROUP), Arrays.asList(new UserJid(ANN), new UserJid(BOB)));
        // MessageStore.messages is static, so it is emptied before the three rows are added.
        MessageStore.messages.clear();
        String[] senders = {ANN, ANN, BOB};
        // Each row gets the key id "id" plus the row index, the group, the row index as the second
        // argument, its sender from the senders array, and empty text.
        for (int row = 0; row < senders.length; row++)
            MessageStore.messages.add(new FMessage(new RemoteMessageKey(new _1af(GROUP), "id" + row, false), row, new UserJid(senders[row]), ""));
    }

    private Intent groupInfo() {
        return new Intent(ctx, GroupChatInfoActivity.class).putExtra(Conversation.EXTRA_INFO_JID, GROUP);
    }

    // setChatInfo reads the group under the hidden key "" and stops quietly at its switches' hidden view ids (0);
    // setGID counts each member's messages. The first member row stops at SetMsgs: its count view's id is hidden.
    @Test
    public void groupInfoCountsMembersMessagesAndStopsAtTheHiddenCountView() {
        // Only create() runs, so the counts can be checked before the member rows are built.
        // Counter must map the first member to 2 and the second to 1, matching the senders array.
        ActivityController<GroupChatInfoActivity> info = Robolectric.buildActivity(GroupChatInfoActivity.class, groupInfo()).create();
        assertEquals(GROUP, yo.getCurr_sJid());
        assertEquals(Map.of(ANN, 2, BOB, 1), info.get().Counter);
        // visible() is the step that builds the member rows, and it is expected to fail there.
        assertThrows(NullPointerException.class, info::visible);
    }

    // ChatGenSingle reads its three extras under ChatShareClickListener's hidden key, "" for all three, so the
    // member is also the title and the chat; the member's messages are looked up with hidden SQL, which fails.
    @Test
    public void memberLongPressOpensTheirMessages() {
        GroupChatInfoActivity info = Robolectric.buildActivity(GroupChatInfoActivity.class, groupInfo()).create().get();
        // The members list is the first child of the content view, and it is also the view passed
        // to the context menu.
        ListView members = (ListView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        ContextMenu menu = new ContextMenuBuilder(info);
        // what the list does on a long press of Bob's row
        info.onCreateContextMenu(menu, members, new AdapterView.AdapterContextMenuInfo(null, 1, 1));
        // Item 777 of the menu just built must start ChatGenSingle for the pressed member.
        menu.performIdentifierAction(777, 0);
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatGenSingle.class.getName(), started.getComponent().getClassName());
        ChatGenSingle screen = Robolectric.buildActivity(ChatGenSingle.class, started).setup().get();
        // Position 1 is the second member, so memberJid must be that member. The message list
        // stays empty because its lookup fails.
        assertEquals(BOB, screen.memberJid);
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0, list.getAdapter().getCount());
    }

    // AutoMsg reads the answer under its own hidden key and then stops at its contacts field, which its hidden
    // layout never gave it.
    @Test
    public void pickerAnswersThePickedContactsToTheAutoReplyRule() throws Exception {
        // The activity is built without create(), so AutoMsg never inflates its layout;
        // pickFirstContacts(null) starts the picker for a result.
        AutoMsg rule = Robolectric.buildActivity(AutoMsg.class).get();
        rule.pickFirstContacts(null);
        ShadowActivity.IntentForResult pick = shadowOf(rule).getNextStartedActivityForResult();
        ContactPicker picker = Robolectric.buildActivity(ContactPicker.class, pick.intent).setup().get();
        ListView list = (ListView) picker.getSupportFragmentManager().findFragmentById(R.id.host_content).getView();
        // Position 1 selects the second member, and Menu.FIRST is the confirm item that sets the
        // picker's result intent.
        list.performItemClick(null, 1, 1);
        shadowOf(picker).clickMenuItem(Menu.FIRST);
        Intent answer = shadowOf(picker).getResultIntent();
        // The answer goes back with the original request code and is expected to throw. By then
        // firstContacts, read by reflection because it is private, already holds the picked
        // member.
        assertThrows(NullPointerException.class, () -> rule.onActivityResult(pick.requestCode, Activity.RESULT_OK, answer));
        Field picked = AutoMsg.class.getDeclaredField("firstContacts");
        picked.setAccessible(true);
        assertEquals(Arrays.asList(BOB), picked.get(rule));
    }
}
