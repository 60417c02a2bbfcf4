// Stand-in for the messenger app's store of contacts.
package X;

import com.whatsapp.jid.Jid;

import java.util.HashMap;
import java.util.Map;

public class ContactManager {

    private final Map<Jid, Contact> contacts = new HashMap<>();
    public Jid me;

    public Contact getContact(Jid jid) {
        Contact contact = contacts.get(jid);
        if (contact == null) {
            contact = new Contact(jid);
            contacts.put(jid, contact);
        }
        return contact;
    }

    public Contact lookupContact(Jid jid) {
        return contacts.get(jid);
    }
}
