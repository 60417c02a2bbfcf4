// Stand-in for the messenger app's store of chats that the chat list reads.
package com.galnemex.conversationslist;

import com.galnemex.core.yo;

import java.util.ArrayList;
import java.util.List;

import core.MessageRecord;

public class ChatsStore {

    private static final ChatsStore shared = new ChatsStore();

    public final List<MessageRecord> chats = new ArrayList<>();

    public static ChatsStore get() {
        return shared;
    }

    public List getGroupChats(Object filter) {
        List groups = new ArrayList();
        for (MessageRecord chat : chats)
            if (yo.H3G(chat.jid))
                groups.add(chat);
        return groups;
    }
}
