// Stand-in for the messenger app's receiver of incoming messages: it answers each with a receipt.
package X;

import com.galnemex.core.yo;

public class MessageReceiver {

    private final OutgoingQueue queue;

    public MessageReceiver(OutgoingQueue queue) {
        this.queue = queue;
    }

    public void onMessage(_373 message, String receiptType) {
        queue.sendReceipt(message.A1I, yo.yoHideReceipt(message, receiptType));
    }
}
