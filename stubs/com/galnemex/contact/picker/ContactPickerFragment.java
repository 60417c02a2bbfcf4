// Stand-in for the messenger app's contact list fragment of the contact picker.
package com.galnemex.contact.picker;

import X.Contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContactPickerFragment extends Fragment {

    public static final String EXTRA_JIDS = "jids";

    public ListView contactList;
    public final Map<String, Contact> selectedContacts = new LinkedHashMap<>();
    public boolean selectionEnabled;
    public boolean selectionRequired;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contactList = new ListView(inflater.getContext());
        return contactList;
    }

    public void toggleSelection(View view, Contact contact) {
        String jid = contact.jid.getRawString();
        if (selectedContacts.remove(jid) == null)
            selectedContacts.put(jid, contact);
        view.setActivated(selectedContacts.containsKey(jid));
    }

    public void onContactPicked(View view, Contact contact, int position) {
        ArrayList<String> jids = new ArrayList<>(selectedContacts.keySet());
        if (contact != null && !jids.contains(contact.jid.getRawString()))
            jids.add(contact.jid.getRawString());
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_JIDS, jids));
        activity.finish();
    }
}
