// Stand-in for the messenger app's record of a chat in the chat list.
package core;

import X._1af;

public class MessageRecord {

    public final _1af jid;

    public MessageRecord(_1af jid) {
        this.jid = jid;
    }
}
