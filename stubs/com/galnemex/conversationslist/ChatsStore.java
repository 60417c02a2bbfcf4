// Stand-in for the messenger app's store of chats that the chat list reads.
package com.galnemex.conversationslist;

import java.util.ArrayList;
import java.util.List;

public class ChatsStore {

    final List groupChats = new ArrayList();

    public List getGroupChats(Object filter) {
        return new ArrayList(groupChats);
    }
}
