/*
 * Activity that creates a scheduled message or edits an existing one. It collects the text,
 * recipients, date, time and a repeat choice. Recipients come back from ContactPicker through
 * onActivityResult, and the date and time come from picker fragments whose listeners call
 * onDateSelected and onTimeSelected. Edit mode starts when the launching intent carries a
 * particular extra, and the form is then prefilled from extras. Both save paths validate with
 * isComplete, write one row or a list through SQLiteAdapter, and finish.
 */
package com.galnemex.yo.autoschedreply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.galnemex.R;
import com.galnemex.contact.picker.ContactPicker;
import com.galnemex.core.dep;
import com.galnemex.core.yo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class AddMessage extends Activity {
    /**
     * repeatCode indexes this array directly with the spinner position. It must therefore have one
     * entry per item of R.array.sched_repeat, in the same order.
     */
    static final String[] REPEAT_CODES = {MessageListAdapter.decryptString("").intern(), MessageListAdapter.decryptString("").intern(),
            MessageListAdapter.decryptString("").intern(), MessageListAdapter.decryptString("").intern(),
            MessageListAdapter.decryptString("").intern()};
    /**
     * Request code that onActivityResult matches to tell the contact picker result apart from any
     * other result.
     */
    static final int PICK_CONTACTS = 324;

    /**
     * True when the intent carries the edit extra. It selects the toolbar title, turns on
     * prefilling, and lets savedRecipients count as recipients in isComplete.
     */
    boolean isEdited;
    private int messageId;
    /**
     * Recipient string taken from the intent in edit mode. It is kept as the stored value when the
     * user does not pick contacts again.
     */
    private String savedRecipients;
    /**
     * Null until ContactPicker returns a non-empty list, and then replaced as a whole by each
     * later pick.
     */
    private ArrayList<String> pickedRecipients;
    private EditText textField;
    private EditText recipientsField;
    private EditText dateField;
    private EditText timeField;
    private Spinner repeatSpinner;

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration conf = yo.getCtx().getResources().getConfiguration();
        newBase = newBase.createConfigurationContext(conf);
        Resources res = newBase.getResources();
        res.updateConfiguration(conf, res.getDisplayMetrics());
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sched_add_message);
        Intent intent = getIntent();
        // Only the presence of the extra matters here; its value is read later as messageId.
        isEdited = intent.hasExtra(MessageRowClickListener.decryptString("").intern());

        Toolbar toolbar = findViewById(R.id.sched_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(isEdited ? R.string.sched_edit_title : R.string.sched_add_title);
        // The listener's action code picks its behaviour: 0 goes on the navigation icon and 1 on
        // the save button.
        toolbar.setNavigationOnClickListener(new AddMessageClickListener(this, 0));

        textField = findViewById(R.id.sched_text);
        recipientsField = findViewById(R.id.sched_recipients);
        dateField = findViewById(R.id.sched_date);
        timeField = findViewById(R.id.sched_time);
        repeatSpinner = findViewById(R.id.sched_repeat);
        // Focus listeners with codes 0, 1 and 2 are bound to the recipients, date and time fields;
        // MassSender uses code 3 for its own field.
        recipientsField.setOnFocusChangeListener(new ActivityFocusListener(this, 0));
        dateField.setOnFocusChangeListener(new ActivityFocusListener(this, 1));
        timeField.setOnFocusChangeListener(new ActivityFocusListener(this, 2));
        findViewById(R.id.sched_save).setOnClickListener(new AddMessageClickListener(this, 1));

        if (isEdited) {
            // If the id extra is missing, messageId stays 0 and the update targets id 0.
            messageId = intent.getIntExtra(MessageRowClickListener.decryptString("").intern(), 0);
            savedRecipients = intent.getStringExtra(MessageRowClickListener.decryptString("").intern());
            textField.setText(intent.getStringExtra(MessageRowClickListener.decryptString("").intern()));
            recipientsField.setText(savedRecipients);
            dateField.setText(intent.getStringExtra(MessageRowClickListener.decryptString("").intern()));
            timeField.setText(intent.getStringExtra(MessageRowClickListener.decryptString("").intern()));
            String[] labels = getResources().getStringArray(R.array.sched_repeat);
            // The stored repeat label is matched against the current resource array. If it is not
            // found, indexOf returns -1 and the spinner keeps its default item.
            int position = Arrays.asList(labels).indexOf(intent.getStringExtra(MessageRowClickListener.decryptString("").intern()));
            if (position >= 0) repeatSpinner.setSelection(position);
        }
    }

    /**
     * In add mode, isComplete only passes when pickedRecipients is non-empty, so get(0) is reached
     * with at least one entry. Two or more recipients go through insertScheduleList; exactly one
     * goes through insertSchedule.
     */
    public void saveNewMessage(View v) {
        if (!isComplete()) return;
        SQLiteAdapter db = new SQLiteAdapter(getApplicationContext());
        db.open();
        if (pickedRecipients.size() > 1) {
            db.insertScheduleList(pickedRecipients, repeatCode(), repeatLabel(), text(dateField), text(timeField), text(textField));
        } else {
            db.insertSchedule(pickedRecipients.get(0), repeatCode(), repeatLabel(), text(dateField), text(timeField), text(textField));
        }
        db.close();
        finish();
    }

    /**
     * pickedRecipients is null when the user never picked contacts again while editing. The saved
     * recipient string is then written back unchanged to the row with messageId.
     */
    public void saveEditedMessage(View v) {
        if (!isComplete()) return;
        SQLiteAdapter db = new SQLiteAdapter(getApplicationContext());
        db.open();
        if (pickedRecipients != null && pickedRecipients.size() > 1) {
            db.updateListById(pickedRecipients, repeatCode(), repeatLabel(), text(dateField), text(timeField), text(textField), messageId);
        } else {
            String recipients = pickedRecipients != null ? pickedRecipients.get(0) : savedRecipients;
            db.updateById(recipients, repeatCode(), repeatLabel(), text(dateField), text(timeField), text(textField), messageId);
        }
        db.close();
        finish();
    }

    /**
     * Checks text, recipients, date and time in that order. It stops at the first gap and marks
     * only that field, so a form missing both text and date shows just the text error. Values are
     * trimmed, so whitespace alone counts as empty.
     */
    private boolean isComplete() {
        boolean hasRecipients = (pickedRecipients != null && !pickedRecipients.isEmpty())
                || (isEdited && savedRecipients != null && !savedRecipients.isEmpty());
        if (text(textField).isEmpty()) {
            textField.setError(getString(R.string.sched_required));
            return false;
        }
        if (!hasRecipients) {
            recipientsField.setError(getString(R.string.sched_required));
            return false;
        }
        if (text(dateField).isEmpty()) {
            dateField.setError(getString(R.string.sched_required));
            return false;
        }
        if (text(timeField).isEmpty()) {
            timeField.setError(getString(R.string.sched_required));
            return false;
        }
        return true;
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    private String repeatCode() {
        return REPEAT_CODES[repeatSpinner.getSelectedItemPosition()];
    }

    /**
     * Stores the spinner's displayed text beside its code. onCreate matches this text when the
     * message is edited later.
     */
    private String repeatLabel() {
        return String.valueOf(repeatSpinner.getSelectedItem());
    }

    /**
     * Clears a stale "required" error before the picker opens, then launches ContactPicker by
     * explicit class name inside this package.
     */
    public void pickRecipients(View v) {
        recipientsField.setError(null);
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), ContactPicker.class.getName());
        startActivityForResult(intent, PICK_CONTACTS);
    }

    /**
     * Seeds the date picker with the current year, month and day. Calendar.MONTH is zero-based, so
     * the value passed for January is 0.
     */
    public void showDatePicker(View v) {
        dateField.setError(null);
        DatePickerFragment fragment = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt(DatePickerFragment.decodeString("").intern(), c.get(Calendar.YEAR));
        args.putInt(DatePickerFragment.decodeString("").intern(), c.get(Calendar.MONTH));
        args.putInt(DatePickerFragment.decodeString("").intern(), c.get(Calendar.DAY_OF_MONTH));
        fragment.setArguments(args);
        fragment.setCallBack(new DateSetListener(this));
        fragment.show(getFragmentManager(), "date");
    }

    public void showTimePicker(View v) {
        timeField.setError(null);
        TimePickerFragment fragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt(TimePickerFragment.decodeString("").intern(), c.get(Calendar.HOUR_OF_DAY));
        args.putInt(TimePickerFragment.decodeString("").intern(), c.get(Calendar.MINUTE));
        fragment.setArguments(args);
        fragment.setCallBack(new TimeSetListener(this));
        fragment.show(getFragmentManager(), "time");
    }

    public static void onDateSelected(AddMessage activity, int year, int month, int day) {
        // Adds 1 to turn the picker's zero-based month into a calendar month, so month 0 is
        // written as 1. The three parts are joined with separators from Receiver.decodeString.
        activity.dateField.setText(year + Receiver.decodeString("").intern() + (month + 1) + Receiver.decodeString("").intern() + day);
    }

    public static void onTimeSelected(AddMessage activity, int hourOfDay, int minute) {
        // Numbers are not zero-padded: hour 9 and minute 5 produce "9" and "5" around the
        // separator.
        activity.timeField.setText(hourOfDay + Receiver.decodeString("").intern() + minute);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes and results without data are ignored; resultCode is not
        // checked.
        if (requestCode != PICK_CONTACTS || data == null) return;
        ArrayList<String> jids = data.getStringArrayListExtra(AutoMsg.xorDecode("").intern());
        // A missing or empty list keeps the previous selection and field text.
        if (jids == null || jids.isEmpty()) return;
        // Keeps the jids for saving, while the field below shows only contact names joined by ",
        // ".
        pickedRecipients = jids;
        StringBuilder names = new StringBuilder();
        for (String jid : jids) {
            if (names.length() > 0) names.append(", ");
            names.append(dep.getContactName(jid));
        }
        recipientsField.setText(names);
    }
}
