// Stand-in for the messenger app's message picked in a chat's selection.
package X;

import wa.MessageKey;

public class SelectedMessage {

    public final MessageKey key;

    public SelectedMessage(MessageKey key) {
        this.key = key;
    }
}
