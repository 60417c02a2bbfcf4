// Stand-in for the messenger app's list fragment of hidden chats.
package com.galnemex.conversationslist;

public class HideFrag extends ConversationsFragment {
}
