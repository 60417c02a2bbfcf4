// Stand-in for the messenger app's job that sends a read receipt.
package com.galnemex.jobqueue.job;

import com.whatsapp.jid.Jid;

public class SendReadReceiptJob {

    public final String jid;
    public final String participant;
    public final Object extra1;
    public final Object extra2;
    public final String[] messageIds;
    public final long timestamp;
    public final int kind;
    public final boolean flag;

    public SendReadReceiptJob(Jid jid, Jid participant, Object extra1, Object extra2, String[] messageIds,
            long timestamp, int kind, boolean flag) {
        this.jid = jid == null ? null : jid.getRawString();
        this.participant = participant == null ? null : participant.getRawString();
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.messageIds = messageIds;
        this.timestamp = timestamp;
        this.kind = kind;
        this.flag = flag;
    }
}
