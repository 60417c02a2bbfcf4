// Stand-in for the messenger app's chat-list row: a chat record and the kind of row; it shows as its chat's address.
package core;

public class ChatRow {

    public final MessageRecord record;
    public final int type;

    public ChatRow(MessageRecord record, int type) {
        this.record = record;
        this.type = type;
    }

    @Override
    public String toString() {
        return record.jid.toString();
    }
}
