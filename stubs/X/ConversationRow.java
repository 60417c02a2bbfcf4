// Stand-in for the messenger app's chat part that the mod reaches from a chat: its text entry, translate button and contact helpers.
package X;

import android.view.View;
import android.widget.EditText;

public class ConversationRow {

    public static class NameFormatter {

        public String getDisplayName(Contact contact) {
            return contact.displayName.isEmpty() ? contact.jid.getRawString() : contact.displayName;
        }
    }

    public final NameFormatter nameFormatter = new NameFormatter();
    public final ContactManager contactManager;
    public final EditText textEntry;
    public final View GBTranslate;

    public ConversationRow(ContactManager contactManager, EditText textEntry, View translateButton) {
        this.contactManager = contactManager;
        this.textEntry = textEntry;
        this.GBTranslate = translateButton;
    }
}
