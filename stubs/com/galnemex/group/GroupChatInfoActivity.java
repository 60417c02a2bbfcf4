// Stand-in for the messenger app's group info screen: its members (with the mod's per-member message counts).
package com.galnemex.group;

import X.AppComponent;
import X.ComponentLocator;
import X.Contact;
import X.ContactManager;
import X._1af;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnemex.core.Conversation;
import com.galnemex.core.yo;
import com.whatsapp.jid.UserJid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupChatInfoActivity extends Activity {

    public Map<String, Integer> Counter;
    private ContactManager contacts;
    private final List<UserJid> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView memberList = new ListView(this);
        setContentView(memberList);
        Conversation.setChatInfo(this);
        _1af group = new _1af(getIntent().getStringExtra(Conversation.EXTRA_INFO_JID));
        yo.setGID(this, group);
        contacts = (ContactManager) ComponentLocator.get(this, AppComponent.class).contactManagerProvider.get();
        List<UserJid> groupMembers = contacts.groupMembers.get(group);
        if (groupMembers != null)
            members.addAll(groupMembers);
        memberList.setAdapter(new MemberAdapter(this));
        registerForContextMenu(memberList);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        UserJid member = members.get(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        Conversation.addGroupMemberContextMenu(this, menu, member, nameOf(member));
    }

    String nameOf(UserJid member) {
        Contact contact = contacts.lookupContact(member);
        return contact == null || contact.displayName.isEmpty() ? member.getRawString() : contact.displayName;
    }

    static class MemberAdapter extends ArrayAdapter<UserJid> {
        final GroupChatInfoActivity activity;

        MemberAdapter(GroupChatInfoActivity activity) {
            super(activity, android.R.layout.simple_list_item_1, android.R.id.text1, activity.members);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            UserJid member = getItem(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(activity.nameOf(member));
            yo.SetMsgs(member.getRawString(), activity, row);
            return row;
        }
    }
}
