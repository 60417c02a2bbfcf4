// Stand-in for the messenger app's outgoing queue: the texts it sends and the jobs it runs.
package X;

import com.whatsapp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

public class OutgoingQueue {

    public final List<Object[]> texts = new ArrayList<>();
    public final List<Object> jobs = new ArrayList<>();

    public void sendText(Jid to, String text, Object quoted) {
        texts.add(new Object[]{to, text, quoted});
    }

    public void addJob(Object job) {
        jobs.add(job);
    }
}
