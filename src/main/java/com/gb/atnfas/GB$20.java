/*
 * Item click handler for a contact picker list that passes the contact's raw id to GB.s2. The row
 * position is mapped through GB.a into the items held by GB.m1a. When a selection already exists,
 * the tap toggles selection instead.
 */
package com.gb.atnfas;

import X.Contact;
import X.ContactListItem;

import android.view.View;
import android.widget.AdapterView;

import com.galnemex.contact.picker.ContactPickerFragment;

class GB$20 implements AdapterView.OnItemClickListener {
    final /* synthetic */ ContactPickerFragment val$fragment;

    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0x1fc4811a; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    GB$20(ContactPickerFragment contactPickerFragment) {
        this.val$fragment = contactPickerFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position i is turned into an item index by GB.a before the lookup; the contact comes
        // from that list entry.
        Contact contact = ((ContactListItem) GB.m1a(this.val$fragment.contactList).items.get(GB.a(this.val$fragment.contactList, i))).getContact();
        if (this.val$fragment.selectedContacts.isEmpty()) {
            // With nothing selected, a single tap sends this contact's id straight on without
            // entering selection mode.
            GB.s2(this.val$fragment, contact.jid.getRawString());
        } else if (this.val$fragment.selectionEnabled || this.val$fragment.selectionRequired || !this.val$fragment.selectedContacts.isEmpty()) {
            // Once any contact is selected, taps add or remove rows from the selection.
            this.val$fragment.toggleSelection(view, contact);
        } else {
            this.val$fragment.onContactPicked(null, contact, 0);
        }
    }
}
