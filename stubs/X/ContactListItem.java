// Stand-in for the messenger app's contact row in a contact list.
package X;

public class ContactListItem {

    private final Contact contact;

    public ContactListItem(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }
}
