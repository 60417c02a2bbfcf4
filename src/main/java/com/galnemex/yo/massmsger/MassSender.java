/*
 * Activity that sends one message to many contacts and can save the recipient list under a name.
 * Recipients arrive either from ContactPicker or, when a saved collection is opened, from the
 * launching intent's extras. Both paths go through setRecipients, which fills jids and shows
 * contact names. send passes the text to each jid through dep.sendAMsg. save stores the list
 * through SavedCollections and tracks its key.
 */
package com.galnemex.yo.massmsger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.galnemex.R;
import com.galnemex.contact.picker.ContactPicker;
import com.galnemex.core.dep;
import com.galnemex.yo.autoschedreply.ActivityFocusListener;
import com.galnemex.yo.autoschedreply.AutoMsg;

import java.util.ArrayList;

public class MassSender extends Activity {
    /**
     * Request code that onActivityResult checks before reading the picker's result.
     */
    static final int PICK_CONTACTS = 326;

    /**
     * Null for a new list. It is set when a saved collection is opened or after a save, and lets a
     * rename delete the old entry.
     */
    private String key;
    /**
     * Starts as an empty array, so the length checks in send and save work before any pick.
     */
    private String[] jids = new String[0];
    private EditText nameField;
    private EditText recipientsField;
    private EditText messageField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mass_sender);
        Toolbar toolbar = findViewById(R.id.mass_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(R.string.mass_sender_title);
        toolbar.setNavigationOnClickListener(new MassSenderClickListener(this, 0));

        nameField = findViewById(R.id.mass_name);
        recipientsField = findViewById(R.id.mass_recipients);
        messageField = findViewById(R.id.mass_message);
        recipientsField.setOnFocusChangeListener(new ActivityFocusListener(this, 3));
        findViewById(R.id.mass_send).setOnClickListener(new MassSenderClickListener(this, 1));
        findViewById(R.id.mass_save).setOnClickListener(new MassSenderClickListener(this, 2));

        Intent intent = getIntent();
        String[] given = intent.getStringArrayExtra(CollectionsAdapter.decodeString("").intern());
        // The array extra is present only when the screen is opened for an existing collection,
        // and only then are the key and name read.
        if (given != null) {
            key = intent.getStringExtra(CollectionsAdapter.decodeString("").intern());
            nameField.setText(intent.getStringExtra(CollectionsAdapter.decodeString("").intern()));
            setRecipients(given);
        }
    }

    /**
     * Reacts only when the field gains focus. It clears the required error and opens ContactPicker
     * with this class's request code.
     */
    public static void onFieldFocusChange(MassSender activity, View view, boolean hasFocus) {
        if (!hasFocus) return;
        activity.recipientsField.setError(null);
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), ContactPicker.class.getName());
        activity.startActivityForResult(intent, PICK_CONTACTS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_CONTACTS || data == null) return;
        ArrayList<String> picked = data.getStringArrayListExtra(AutoMsg.xorDecode("").intern());
        // A non-empty pick replaces the whole recipient list. An empty or missing list keeps the
        // current one.
        if (picked != null && !picked.isEmpty()) setRecipients(picked.toArray(new String[0]));
    }

    private void setRecipients(String[] given) {
        jids = given;
        StringBuilder names = new StringBuilder();
        for (String jid : given) {
            if (names.length() > 0) names.append(", ");
            names.append(dep.getContactName(jid));
        }
        recipientsField.setText(names);
    }

    /**
     * Checks recipients before text, stopping at the first gap. Only the emptiness check trims the
     * text; what is sent keeps its original spacing. The message field is cleared after the loop,
     * and the progress dialog is handed to UiTaskRunnable on the UI thread.
     */
    static void send(MassSender activity) {
        String text = activity.messageField.getText().toString();
        if (activity.jids.length == 0) {
            activity.recipientsField.setError(activity.getString(R.string.sched_required));
            return;
        }
        if (text.trim().isEmpty()) {
            activity.messageField.setError(activity.getString(R.string.sched_required));
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        for (String jid : activity.jids) {
            dep.sendAMsg(null, dep.gen_b(jid), text);
        }
        activity.messageField.setText(null);
        activity.runOnUiThread(new UiTaskRunnable(dialog, 0));
    }

    /**
     * The key is KEY_PREFIX plus the trimmed name, so saving under an existing name overwrites
     * that entry. When a collection loaded as "A" is saved as "B", the entry for "B" is written
     * and the one for "A" is deleted, which amounts to a rename.
     */
    static void save(MassSender activity) {
        String name = activity.nameField.getText().toString().trim();
        if (name.isEmpty()) {
            activity.nameField.setError(activity.getString(R.string.sched_required));
            return;
        }
        if (activity.jids.length == 0) {
            activity.recipientsField.setError(activity.getString(R.string.sched_required));
            return;
        }
        String newKey = SavedCollections.saveCollection(name, activity.jids);
        if (activity.key != null && !activity.key.equals(newKey)) SavedCollections.deleteCollection(activity.key);
        activity.key = newKey;
        Toast.makeText(activity, R.string.mass_saved, Toast.LENGTH_SHORT).show();
    }
}
