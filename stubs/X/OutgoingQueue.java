// Stand-in for the messenger app's outgoing queue: the texts, receipts and notices it sends and the jobs it runs.
package X;

import com.galnemex.core.yo;
import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.whatsapp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

public class OutgoingQueue {

    public final List<Object[]> texts = new ArrayList<>();
    public final List<Object> jobs = new ArrayList<>();
    public final List<Object[]> receipts = new ArrayList<>();
    public final List<Jid> typing = new ArrayList<>();
    public final List<_373> statusViews = new ArrayList<>();
    public boolean available;

    public void sendText(Jid to, String text, Object quoted) {
        texts.add(new Object[]{to, text, quoted});
    }

    public void addJob(Object job) {
        if (job instanceof SendReadReceiptJob && yo.BlueTi((SendReadReceiptJob) job))
            return;
        jobs.add(job);
    }

    public void sendReceipt(_30h key, String type) {
        receipts.add(new Object[]{key, type});
    }

    public void sendAvailable(boolean online) {
        available = online && !yo.yoHideSeen();
    }

    public void sendTyping(Jid chat) {
        if (!yo.yoHideComposeG())
            typing.add(chat);
    }

    public void sendStatusView(_373 status) {
        if (!yo.yoHideStatusView(status))
            statusViews.add(status);
    }
}
