/*
 * Empty subclass of ConversationsFragment that inherits all of its behaviour unchanged.
 */
package com.talnonor.gold;

import com.galnemex.conversationslist.ConversationsFragment;

public class Hilt_GroupFragment extends ConversationsFragment {
}
