// Stand-in for the messenger app's store of contacts (and of the members of its groups).
package X;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactManager {

    private final Map<Jid, Contact> contacts = new LinkedHashMap<>();
    public final Map<Jid, List<UserJid>> groupMembers = new HashMap<>();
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

    public List<Contact> getContacts() {
        return new ArrayList<>(contacts.values());
    }
}
