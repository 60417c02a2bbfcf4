// Stand-in for the messenger app's contact list fragment of the contact picker.
package com.galnemex.contact.picker;

import X.AppComponent;
import X.ComponentLocator;
import X.Contact;
import X.ContactManager;
import X._1af;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galnemex.core.yo;
import com.galnemex.yo.autoschedreply.AutoMsg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactPickerFragment extends Fragment {

    private ListView contactList;
    private List<Contact> contacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Set<_1af> excluded = new HashSet<>();
        if (!yo.showHiddenInForward())
            yo.HCoN(excluded);
        contacts = new ArrayList<>();
        for (Contact contact : ((ContactManager) ComponentLocator.get(getContext(), AppComponent.class)
                .contactManagerProvider.get()).getContacts())
            if (!excluded.contains(contact.jid))
                contacts.add(contact);
        List<String> names = new ArrayList<>();
        for (Contact contact : contacts)
            names.add(contact.displayName.isEmpty() ? contact.jid.getRawString() : contact.displayName);
        contactList = new ListView(inflater.getContext());
        contactList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        contactList.setAdapter(new ArrayAdapter<>(inflater.getContext(),
                android.R.layout.simple_list_item_multiple_choice, names));
        return contactList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, android.R.string.ok);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != Menu.FIRST)
            return super.onOptionsItemSelected(item);
        onContactsPicked();
        return true;
    }

    private void onContactsPicked() {
        ArrayList<String> jids = new ArrayList<>();
        SparseBooleanArray checked = contactList.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++)
            if (checked.get(i))
                jids.add(contacts.get(i).jid.getRawString());
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(AutoMsg.xorDecode("").intern(), jids));
        activity.finish();
    }
}
