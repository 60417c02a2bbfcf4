// Stand-in for the messenger app's list fragment of hidden chats.
package com.galnemex.conversationslist;

import com.galnemex.core.yo;

import java.util.ArrayList;
import java.util.List;

public class HideFrag extends ConversationsFragment {

    @Override
    public List getConversationRows() {
        List hidden = yo.H4N();
        return hidden == null ? new ArrayList() : new ArrayList(hidden);
    }
}
