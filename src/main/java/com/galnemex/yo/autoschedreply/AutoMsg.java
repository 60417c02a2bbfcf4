/*
 * Provides a screen for creating or editing a scheduled automatic message with a name, message
 * text, interval, start and end times, a send type, a recipient filter and two picked contact
 * lists. onCreate binds the views and checks default radio buttons. When the launching intent
 * marks edit mode, it also refills every field from intent extras and turns stored contact strings
 * into display names. Radio and focus listeners, the time picker fragments and the contact picker
 * feed values back through the static setters, setStartTimeText, setEndTimeText and
 * onActivityResult. Add or Edit then validates the form and writes one row through
 * AutoMessageSQLiteAdapter before finishing. Most literal strings are produced at runtime by
 * xorDecode.
 */
package com.galnemex.yo.autoschedreply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galnemex.contact.picker.ContactPicker;
import com.galnemex.core.ColorStore;
import com.galnemex.core.dep;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.YoSettings.BaseSettingsActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AutoMsg extends Activity {
    /**
     * Raw contact entries for the first recipient list. It stays null until the picker returns
     * request 324 or edit mode loads it, and it is passed to the adapter as it stands.
     */
    private ArrayList firstContacts;
    private TextView firstContactsView;
    private EditText startTimeField;
    private EditText messageField;
    private EditText nameField;
    private EditText intervalField;
    private EditText endTimeField;
    private RadioGroup sendTypeGroup;
    private RadioGroup recipientGroup;
    private TextView secondContactsView;
    /**
     * Raw entries for the second list, filled by request 325 or by edit mode, and otherwise null.
     */
    private ArrayList secondContacts;
    private ImageView iconView;
    /**
     * Opened just before the single insert or update in Add and Edit and closed right after it, so
     * it is not held open between calls.
     */
    private AutoMessageSQLiteAdapter messageAdapter;
    /**
     * Set only when the intent's mode extra equals the decoded edit value. It decides whether
     * onCreate refills the form and wires the icon click.
     */
    private boolean editMode;
    /**
     * Row being edited, read from an int extra in edit mode and used only by Edit; it stays 0 in
     * create mode.
     */
    int rowId;
    /**
     * Send type chosen through updateMessageField and stored with each row.
     */
    private String repeatMode = xorDecode("").intern();
    /**
     * Recipient filter chosen through setRecipientFilter. The default check in onCreate happens
     * before any listener is attached, so it does not replace this initial value.
     */
    private String recipientFilter = xorDecode("").intern();
    public static final int defaultMode = 0;

    /**
     * Indexes 0 and 1 tell the two callbacks apart. Each is handed to its own TimePickerFragment
     * in showStartTimePicker or showEndTimePicker.
     */
    TimePickerCallback startTimeCallback = new TimePickerCallback(this, 0);
    TimePickerCallback endTimeCallback = new TimePickerCallback(this, 1);

    @Override
    protected void attachBaseContext(Context base) {
        // Builds the activity context from the configuration of yo.getCtx()'s resources, so
        // resources looked up here follow that configuration, locale included, instead of the one
        // the system passed in.
        Configuration config = yo.getCtx().getResources().getConfiguration();
        Context context = base.createConfigurationContext(config);
        Resources resources = context.getResources();
        // Pushes the configuration into the new Resources together with its display metrics,
        // before super receives the context, so the base the activity keeps already carries it.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        super.attachBaseContext(context);
    }

    /**
     * Reacts to a send-type radio id. The first two looked-up ids re-enable the message box and
     * clear it only if it still holds the fixed text. Any other id sets the third mode and, when
     * it is exactly the third button, locks the box with the fixed text. Called with the first id
     * after the third, it empties the fixed text the third had put in, while a message typed by
     * the user is left alone.
     */
    public static void updateMessageField(AutoMsg autoMsg, int checkedId) {
        String firstName = xorDecode("").intern();
        String idType = xorDecode("").intern();
        int firstId = yo.getID(firstName, idType);
        String fixedMessage = xorDecode("").intern();
        if (checkedId == firstId) {
            autoMsg.repeatMode = xorDecode("").intern();
            autoMsg.messageField.setEnabled(true);
            if (!autoMsg.messageField.getText().toString().isEmpty() && autoMsg.messageField.getText().toString().equals(fixedMessage)) {
                autoMsg.messageField.setText(null);
            }
        } else if (checkedId == yo.getID(xorDecode("").intern(), idType)) {
            autoMsg.repeatMode = xorDecode("").intern();
            autoMsg.messageField.setEnabled(true);
            if (!autoMsg.messageField.getText().toString().isEmpty() && autoMsg.messageField.getText().toString().equals(fixedMessage)) {
                autoMsg.messageField.setText(null);
            }
        } else {
            int thirdId = yo.getID(xorDecode("").intern(), idType);
            // repeatMode is assigned here even when checkedId matches none of the three ids; the
            // box is then left as it was.
            autoMsg.repeatMode = xorDecode("").intern();
            if (checkedId == thirdId) {
                autoMsg.messageField.setText(fixedMessage);
                autoMsg.messageField.setEnabled(false);
            }
        }
    }

    /**
     * Validates the create form and inserts a new row. Each failed check marks one field with an
     * error and returns, so only the first problem shows per tap.
     */
    public void Add(View view) {
        String message = messageField.getText().toString();
        String name = nameField.getText().toString();
        String t = intervalField.getText().toString();
        String s = startTimeField.getText().toString();
        String e = endTimeField.getText().toString();
        if (name.isEmpty()) {
            nameField.setError(yo.getString(xorDecode("").intern()));
            return;
        }
        if (s.isEmpty()) {
            startTimeField.setError(yo.getString(xorDecode("").intern()));
            return;
        }
        if (e.isEmpty()) {
            endTimeField.setError(yo.getString(xorDecode("").intern()));
            return;
        } else {
            // A blank interval and a blank message fall back to decoded defaults instead of
            // blocking the save.
            if (t.isEmpty()) {
                t = xorDecode("").intern();
            }

            if (message.isEmpty()) {
                message = xorDecode("").intern();
            }

            // Equal start and end times are rejected unless either one equals the decoded value
            // compared here. The single & evaluates both sides, and && then also requires the two
            // times to match.
            if (!s.equals(xorDecode("").intern()) & !e.equals(xorDecode("").intern()) && s.equals(e)) {
                endTimeField.setError(yo.getString(xorDecode("").intern()));
                return;
            } else {
                // If a parse fails, the exception is swallowed and the failing value keeps the
                // Date created here.
                Date time1 = new Date();
                Date time2 = new Date();
                DateFormat dateFormat = new SimpleDateFormat(xorDecode("").intern(), Locale.ENGLISH);

                try {
                    time1 = dateFormat.parse(s);
                    time2 = dateFormat.parse(e);
                } catch (ParseException ignored) {
                }

                // An end that parses to a moment before the start is rejected, under the same
                // exemption as the equality check.
                if (!s.equals(xorDecode("").intern()) & !e.equals(xorDecode("").intern()) && time2.before(time1)) {
                    endTimeField.setError(yo.getString(xorDecode("").intern()));
                    return;
                } else {
                    messageAdapter.open();
                    // The interval is typed in seconds and stored in milliseconds as a string: 30
                    // becomes "30000", which onCreate divides back to 30. A non-numeric interval
                    // makes parseInt throw here.
                    messageAdapter.insertMessage(message, name, recipientFilter, String.valueOf(Integer.parseInt(t) * 1000), repeatMode, 0, s, e, firstContacts, secondContacts);
                    messageAdapter.close();
                    // Sets a boolean flag through shp after the row is written and before the
                    // screen closes.
                    shp.putBoolean(xorDecode("").intern(), Boolean.TRUE);
                    finish();
                    return;
                }
            }
        }
    }

    /**
     * Runs the same checks as Add, except that start and end may both be blank, in which case each
     * takes a decoded default. Giving only one of them marks the missing field. Errors do not
     * return early; the if/else chain simply stops before the update.
     */
    public void Edit(View view) {
        String message = messageField.getText().toString();
        String name = nameField.getText().toString();
        String t = intervalField.getText().toString();
        String s = startTimeField.getText().toString();
        String e = endTimeField.getText().toString();
        if (name.isEmpty()) {
            nameField.setError(yo.getString(xorDecode("").intern()));

        } else {
            if (t.isEmpty()) {
                t = xorDecode("").intern();
            }

            if (message.isEmpty()) {
                message = xorDecode("").intern();
            }

            if (!s.isEmpty() && e.isEmpty()) {
                endTimeField.setError(yo.getString(xorDecode("").intern()));
            } else if (!e.isEmpty() && s.isEmpty()) {
                startTimeField.setError(yo.getString(xorDecode("").intern()));
            } else {
                if (s.isEmpty()) {
                    s = xorDecode("").intern();
                }

                if (e.isEmpty()) {
                    e = xorDecode("").intern();
                }

                if (!s.equals(xorDecode("").intern()) & !e.equals(xorDecode("").intern()) && s.equals(e)) {
                    // Uses the int overload of Toast.makeText, so the looked-up value serves as a
                    // string resource id, shown next to the field error.
                    Toast.makeText(this, yo.getID(xorDecode("").intern(), xorDecode("").intern()), Toast.LENGTH_LONG).show();
                    endTimeField.setError(yo.getString(xorDecode("").intern()));
                } else {
                    Date time1 = new Date();
                    Date time2 = new Date();
                    // Unlike the formatter in Add, this one uses the device's default locale.
                    DateFormat dateFormat = new SimpleDateFormat(xorDecode("").intern());

                    try {
                        time1 = dateFormat.parse(s);
                        time2 = dateFormat.parse(e);
                    } catch (ParseException ignored) {
                    }

                    if (!s.equals(xorDecode("").intern()) & !e.equals(xorDecode("").intern()) && time2.before(time1)) {
                        Toast.makeText(this, yo.getID(xorDecode("").intern(), xorDecode("").intern()), Toast.LENGTH_LONG).show();
                        endTimeField.setError(yo.getString(xorDecode("").intern()));
                    } else {
                        messageAdapter.open();
                        // Updates the row identified by rowId, with the same
                        // seconds-to-milliseconds conversion as Add.
                        messageAdapter.updateMessage(message, name, recipientFilter, String.valueOf(Integer.parseInt(t) * 1000), repeatMode, 0, s, e, rowId, firstContacts, secondContacts);
                        messageAdapter.close();
                        shp.putBoolean(xorDecode("").intern(), Boolean.TRUE);
                        finish();
                    }
                }

            }
        }
    }

    /**
     * Maps a recipient radio id to a filter value. Three looked-up ids each have their own value,
     * and any other id falls through to a fourth. Each match returns at once, so if two lookups
     * gave the same id, the earlier branch would win.
     */
    public static void setRecipientFilter(AutoMsg con, int id) {
        String firstName = xorDecode("").intern();
        String idType = xorDecode("").intern();
        if (id == yo.getID(firstName, idType)) {
            con.recipientFilter = xorDecode("").intern();
            return;
        }
        if (id == yo.getID(xorDecode("").intern(), idType)) {
            con.recipientFilter = xorDecode("").intern();
            return;
        }
        if (id == yo.getID(xorDecode("").intern(), idType)) {
            con.recipientFilter = xorDecode("").intern();
            return;
        }
        con.recipientFilter = xorDecode("").intern();
    }

    /**
     * Formats hour and minute with the same DecimalFormat pattern and joins them with a decoded
     * separator; setEndTimeText does the same for the end field.
     */
    public static void setStartTimeText(AutoMsg con, int hour, int minute) {
        NumberFormat format = new DecimalFormat(xorDecode("").intern());
        String hourText = format.format(hour);
        String minutesText = format.format(minute);
        con.startTimeField.setText(hourText + xorDecode("").intern() + minutesText);
    }

    public static void setEndTimeText(AutoMsg con, int hour, int minute) {
        NumberFormat format = new DecimalFormat(xorDecode("").intern());
        String hourText = format.format(hour);
        String minutesText = format.format(minute);
        con.endTimeField.setText(hourText + xorDecode("").intern() + minutesText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            String pickedContactsKey = xorDecode("").intern();
            if (data.hasExtra(pickedContactsKey)) {
                ArrayList<String> pickedContacts = data.getStringArrayListExtra(pickedContactsKey);
                if (pickedContacts != null) {
                    StringBuilder contactNames = new StringBuilder();
                    for (String contact : pickedContacts) {
                        // Each entry is stripped with yo.stripJID before the name lookup, and a
                        // separator follows every name, the last one included, so two contacts
                        // show as name, separator, name, separator.
                        String jid = contact;
                        String jidWithoutRes = yo.stripJID(jid);
                        String contactName = dep.getContactName(jidWithoutRes);
                        contactNames.append(contactName);
                        contactNames.append(xorDecode("").intern());
                    }

                    switch (requestCode) {
                        case 324:
                            firstContacts = pickedContacts;
                            firstContactsView.setText(contactNames);
                            break;
                        case 325:
                            secondContacts = pickedContacts;
                            secondContactsView.setText(contactNames);
                            break;
                    }
                }
            }
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(yo.getID(xorDecode("").intern(), xorDecode("").intern()));
        String toolbarName = xorDecode("").intern();
        String idType = xorDecode("").intern();
        Toolbar toolbar = findViewById(yo.getID(toolbarName, idType));
        BaseSettingsActivity.configToolbar(toolbar, this);

        // Navigation clicks go to ClickListener index 0; index 1 is used only for the icon in edit
        // mode.
        toolbar.setNavigationOnClickListener(new ClickListener(this, 0));
        toolbar.setTitle(yo.getString(xorDecode("").intern()));
        toolbar.setTitleTextColor(ColorStore.getPrimaryTextColor());

        String callingMode = getIntent().getStringExtra(xorDecode("").intern());
        if (callingMode != null && callingMode.equals(xorDecode("").intern())) {
            editMode = true;
        }

        messageAdapter = new AutoMessageSQLiteAdapter(this);
        sendTypeGroup = findViewById(yo.getID(xorDecode("").intern(), idType));

        iconView = findViewById(yo.getID(xorDecode("").intern(), idType));

        messageField = findViewById(yo.getID(xorDecode("").intern(), idType));
        nameField = findViewById(yo.getID(xorDecode("").intern(), idType));
        intervalField = findViewById(yo.getID(xorDecode("").intern(), idType));
        startTimeField = findViewById(yo.getID(xorDecode("").intern(), idType));
        endTimeField = findViewById(yo.getID(xorDecode("").intern(), idType));
        recipientGroup = findViewById(yo.getID(xorDecode("").intern(), idType));

        firstContactsView = findViewById(yo.getID(xorDecode("").intern(), idType));
        secondContactsView = findViewById(yo.getID(xorDecode("").intern(), idType));

        // TYPE_NULL marks the contact views as taking no text input, so they act through the focus
        // listeners 0 and 1 attached below.
        firstContactsView.setInputType(InputType.TYPE_NULL);
        secondContactsView.setInputType(InputType.TYPE_NULL);

        firstContactsView.setOnFocusChangeListener(new FocusListener(this, 0));
        secondContactsView.setOnFocusChangeListener(new FocusListener(this, 1));

        startTimeField.setOnFocusChangeListener(new FocusListener(this, 2));
        endTimeField.setOnFocusChangeListener(new FocusListener(this, 3));
        // The third send-type button is the default. The message box is filled and disabled here
        // directly because the group gets its listener only later, after this check. A group with
        // fewer than three children returns null and skips this.
        RadioButton sendType = (RadioButton) sendTypeGroup.getChildAt(2);
        if (sendType != null) {
            sendType.setChecked(true);
            if (sendType.isChecked()) {
                messageField.setText(xorDecode("").intern());
                messageField.setEnabled(false);
            }
        }

        // The recipient group's first button is the default. Unlike the send-type button it is not
        // null-checked, so the group needs at least one child.
        RadioButton recipients = (RadioButton) recipientGroup.getChildAt(0);
        recipients.setChecked(true);
        // Listeners are attached after the defaults, so only later checks, by the user or by the
        // edit-mode block below, reach them.
        sendTypeGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        recipientGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        if (editMode) {
            Intent intent = getIntent();
            messageField.setText(intent.getStringExtra(xorDecode("").intern()));
            nameField.setText(intent.getStringExtra(xorDecode("").intern()));
            // The interval extra is in milliseconds; dividing by 1000 shows seconds, so 45000
            // gives 45. The extra must be present and numeric, or parseInt throws.
            intervalField.setText(String.valueOf(Integer.parseInt(intent.getStringExtra(xorDecode("").intern())) / 1000));
            startTimeField.setText(intent.getStringExtra(xorDecode("").intern()));
            endTimeField.setText(intent.getStringExtra(xorDecode("").intern()));
            String recipientFilter = intent.getStringExtra(xorDecode("").intern());
            String sendTypeValue = intent.getStringExtra(xorDecode("").intern());
            String firstContactsValue = intent.getStringExtra(xorDecode("").intern());
            String secondContactsValue = intent.getStringExtra(xorDecode("").intern());
            String splitSequence = xorDecode("").intern();
            // split drops trailing empty strings, so this list is empty only when the value is
            // made of separators alone; in that case the field stays as it was.
            ArrayList firstContacts = new ArrayList(Arrays.asList(firstContactsValue.split(splitSequence)));
            if (!firstContacts.isEmpty()) {
                this.firstContacts = firstContacts;
            }

            ArrayList secondContacts = new ArrayList(Arrays.asList(secondContactsValue.split(splitSequence)));
            if (!secondContacts.isEmpty()) {
                this.secondContacts = secondContacts;
            }

            String selectedContactsIdentifier = xorDecode("").intern();
            String selectedContact = xorDecode("").intern();
            String selectedGroup = xorDecode("").intern();
            String device = xorDecode("").intern();
            // Labels are rebuilt only when the stored value lacks the decoded identifier. A value
            // longer than 38 characters takes the multi-entry path; otherwise it is treated as one
            // entry with its separators removed.
            if (!firstContactsValue.contains(selectedContactsIdentifier)) {
                if (firstContactsValue.length() > 38) {
                    StringBuilder sb = new StringBuilder();
                    ArrayList<String> al = new ArrayList<>(Arrays.asList(firstContactsValue.split(splitSequence)));
                    for (int i = 0; i < al.size(); i++) {
                        // Each entry is first cut before the last occurrence of selectedGroup and
                        // looked up. An entry without the device marker is looked up again from
                        // its stripped JID, which overrides the first result.
                        String name = al.get(i).substring(0, al.get(i).lastIndexOf(selectedGroup));
                        name = dep.getContactName(name);
                        if (!al.get(i).contains(device)) {
                            String jidWithoutRes = yo.stripJID(al.get(i));
                            name = dep.getContactName(jidWithoutRes);
                        }
                        sb.append(name);
                        sb.append(splitSequence);
                        // The text is reset on every pass, so after the loop the view holds all
                        // the names, each followed by the separator.
                        firstContactsView.setText(sb);
                    }
                } else {
                    // In the single-entry path the device marker takes precedence over the
                    // selectedContact marker; a value with neither marker leaves the view
                    // unchanged.
                    String name = firstContactsValue.replace(splitSequence, "");
                    if (name.contains(device)) {
                        name = name.substring(0, name.lastIndexOf(selectedGroup));
                        name = dep.getContactName(name);
                        firstContactsView.setText(name);
                    } else if (name.contains(selectedContact)) {
                        name = dep.getContactName(yo.stripJID(name));
                        firstContactsView.setText(name);
                    }
                }
            }

            // Builds the second view's label the same way as the first.
            if (!secondContactsValue.contains(selectedContactsIdentifier)) {
                if (secondContactsValue.length() > 38) {
                    StringBuilder sb = new StringBuilder();
                    ArrayList<String> al = new ArrayList<>(Arrays.asList(secondContactsValue.split(splitSequence)));
                    for (int i = 0; i < al.size(); i++) {
                        String name = al.get(i).substring(0, al.get(i).lastIndexOf(selectedGroup));
                        name = dep.getContactName(name);
                        if (!al.get(i).contains(device)) {
                            String jid = yo.stripJID(al.get(i));
                            name = dep.getContactName(jid);
                        }
                        sb.append(name);
                        sb.append(splitSequence);
                        secondContactsView.setText(sb);
                    }
                } else {
                    String name = secondContactsValue.replace(splitSequence, "");
                    if (name.contains(device)) {
                        name = name.substring(0, name.lastIndexOf(selectedGroup));
                        name = dep.getContactName(name);
                        secondContactsView.setText(name);
                    } else if (name.contains(selectedContact)) {
                        name = dep.getContactName(yo.stripJID(name));
                        secondContactsView.setText(name);
                    }
                }
            }

            // The row id extra is read under the same string that serves as the id resource type.
            rowId = intent.getIntExtra(idType, 0);
            RadioButton checkedRecipients;
            // The stored filter selects a recipient button in reverse order: the first compared
            // value checks child 2, and the last checks child 0. A null extra or a value matching
            // none leaves the default first button checked.
            if (recipientFilter != null) {
                if (recipientFilter.equals(xorDecode("").intern())) {
                    checkedRecipients = (RadioButton) recipientGroup.getChildAt(2);
                    if (checkedRecipients != null) {
                        checkedRecipients.setChecked(true);
                    }
                } else if (recipientFilter.equals(xorDecode("").intern())) {
                    checkedRecipients = (RadioButton) recipientGroup.getChildAt(1);
                    if (checkedRecipients != null) {
                        checkedRecipients.setChecked(true);
                    }
                } else if (recipientFilter.equals(xorDecode("").intern())) {
                    checkedRecipients = (RadioButton) recipientGroup.getChildAt(0);
                    if (checkedRecipients != null) {
                        checkedRecipients.setChecked(true);
                    }
                }
            }

            RadioButton checkedSendTypeButton;
            // The send type maps in order, from the first value to child 0 through the third to
            // child 2. With no match, the default third button stays checked.
            if (sendTypeValue != null) {
                if (sendTypeValue.equals(xorDecode("").intern())) {
                    checkedSendTypeButton = (RadioButton) sendTypeGroup.getChildAt(0);
                    if (checkedSendTypeButton != null) {
                        checkedSendTypeButton.setChecked(true);
                    }
                } else if (sendTypeValue.equals(xorDecode("").intern())) {
                    checkedSendTypeButton = (RadioButton) sendTypeGroup.getChildAt(1);
                    if (checkedSendTypeButton != null) {
                        checkedSendTypeButton.setChecked(true);
                    }
                } else if (sendTypeValue.equals(xorDecode("").intern())) {
                    checkedSendTypeButton = (RadioButton) sendTypeGroup.getChildAt(2);
                    if (checkedSendTypeButton != null) {
                        checkedSendTypeButton.setChecked(true);
                    }
                }
            }

            // The icon click listener is wired only in edit mode.
            iconView.setOnClickListener(new ClickListener(this, 1));
        }
    }

    /**
     * Opens ContactPicker in this package by explicit class name with request code 325, which
     * onActivityResult routes to the second list. pickFirstContacts is identical except that it
     * uses 324.
     */
    public void pickSecondContacts(View view) {
        Intent intent = new Intent();
        String packageName = yo.getCtx().getPackageName();
        String className = ContactPicker.class.getName();
        intent.setClassName(packageName, className);
        intent.addFlags(524288);
        intent.putExtra(xorDecode("").intern(), xorDecode("").intern());
        intent.setType(xorDecode("").intern());
        intent.putExtra(xorDecode("").intern(), 0);
        startActivityForResult(intent, 325);
    }

    public void pickFirstContacts(View view) {
        Intent intent = new Intent();
        String packageName = yo.getCtx().getPackageName();
        String className = ContactPicker.class.getName();
        intent.setClassName(packageName, className);
        intent.addFlags(524288);
        intent.putExtra(xorDecode("").intern(), xorDecode("").intern());
        intent.setType(xorDecode("").intern());
        intent.putExtra(xorDecode("").intern(), 0);
        startActivityForResult(intent, 324);
    }

    /**
     * Clears any error on the start field and seeds the picker fragment with the current hour of
     * day and minute through its argument bundle. It then hands the fragment startTimeCallback and
     * shows it.
     */
    public void showStartTimePicker(View view) {
        startTimeField.setError(null);
        TimePickerFragment newFragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle args = new Bundle();

        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        args.putInt(xorDecode("").intern(), hourOfDay);

        int minute = c.get(Calendar.MINUTE);
        args.putInt(xorDecode("").intern(), minute);


        newFragment.setArguments(args);
        newFragment.setCallBack(startTimeCallback);
        newFragment.show(getFragmentManager(), xorDecode("").intern());
    }

    /**
     * Works like showStartTimePicker, but for the end field and with endTimeCallback.
     */
    public void showEndTimePicker(View view) {
        endTimeField.setError(null);
        TimePickerFragment newFragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle args = new Bundle();

        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        args.putInt(xorDecode("").intern(), hourOfDay);

        int minute = c.get(Calendar.MINUTE);
        args.putInt(xorDecode("").intern(), minute);


        newFragment.setArguments(args);
        newFragment.setCallBack(endTimeCallback);
        newFragment.show(getFragmentManager(), xorDecode("").intern());
    }

    private static int swapBytesXor(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;  // شيفت 24 بت ثم قناع لتنظيف البايت
        bytes[2] = (value >> 16) & 0xFF;  // شيفت 16 بت ثم قناع
        bytes[1] = (value >> 8) & 0xFF;   // شيفت 8 بت ثم قناع
        bytes[0] = (value) & 0xFF;        // بدون شيفت، قناع فقط

        // تطبيق XOR على كل بايت مع قيمة ثابتة
        int xorMask = 0xBD096254;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ xorMask;
        }

        // إعادة تجميع البايتات في عدد صحيح واحد
        int reversedValue = (bytes[0] & 0xFF)            // البايت الأول بدون شيفت
                | ((bytes[1] & 0xFF) << 8)       // البايت الثاني مع شيفت 8
                | ((bytes[2] & 0xFF) << 16)      // البايت الثالث مع شيفت 16
                | ((bytes[3] & 0xFF) << 24);     // البايت الرابع مع شيفت 24

        return reversedValue;
    }

    /**
     * Decodes character by character and picks the operation by position modulo 4. Positions 0, 1
     * and 2 are XORed with their own constant, and position 3 takes the bitwise complement. Each
     * result is cast back to char, so only the low 16 bits count; index 6, for instance, uses the
     * third constant because 6 % 4 is 2.
     */
    public static String xorDecode(String encoded) {
        StringBuilder output = new StringBuilder();
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            // مفتاح مختلف حسب موضع الحرف (أربعة مفاتيح بالتناوب)
            switch (i % 4) {
                case 0:
                    output.append((char) (chars[i] ^ 0x266CC));
                    break;
                case 1:
                    output.append((char) (chars[i] ^ 0x56A21B00));
                    break;
                case 2:
                    output.append((char) (chars[i] ^ 0x473EA9C0));
                    break;
                default:
                    output.append((char) ~chars[i]);
            }
        }
        return output.toString();
    }

}
