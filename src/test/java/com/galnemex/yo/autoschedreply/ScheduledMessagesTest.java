package com.galnemex.yo.autoschedreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.AppComponent;
import X.ComponentLocator;
import X.ContactManager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.galnemex.R;
import com.galnemex.contact.picker.ContactPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScheduledMessagesTest {
    private Context ctx;
    private ListMessages list;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        list = Robolectric.buildActivity(ListMessages.class).get();
        AppComponent host = new AppComponent();
        ContactManager contacts = new ContactManager();
        host.contactManagerProvider = () -> contacts;
        ComponentLocator.components.put(AppComponent.class, host);
    }

    @Test
    public void theAlarmIsNeverArmedAndTheReceiverStopsAtItsHiddenDatabase() {
        // getSystemService with the hidden service name gives null
        assertThrows(NullPointerException.class, list::scheduleAlarm);
        ComponentName receiver = new ComponentName(ctx, Receiver.class);
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, ctx.getPackageManager().getComponentEnabledSetting(receiver));
        // the alarm's broadcast: opening the database named "" fails before any alert is read
        assertThrows(StringIndexOutOfBoundsException.class, () -> new Receiver().onReceive(ctx, new Intent(ctx, Receiver.class)));
    }

    @Test
    public void aMessageAddedThroughTheFormIsEditedFromItsRowsIntent() {
        new ListClickListener(1, list).onClick(null);
        AddMessage add = Robolectric.buildActivity(AddMessage.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertFalse(add.isEdited);
        EditText date = add.findViewById(R.id.sched_date);
        EditText time = add.findViewById(R.id.sched_time);
        ((EditText) add.findViewById(R.id.sched_text)).setText("Happy birthday");
        add.findViewById(R.id.sched_recipients).requestFocus();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ContactPicker.class.getName(), pick.getComponent().getClassName());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(AutoMsg.xorDecode("").intern(), new ArrayList<>(Arrays.asList("111@s.example.net"))));
        assertEquals("111@s.example.net", ((EditText) add.findViewById(R.id.sched_recipients)).getText().toString());

        date.requestFocus();
        ShadowLooper.idleMainLooper();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2030, 0, 5);
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        time.requestFocus();
        ShadowLooper.idleMainLooper();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // stored as the receiver builds "now": unpadded numbers joined by its own separator
        String sep = Receiver.decodeString("").intern();
        assertEquals("2030" + sep + "1" + sep + "5", date.getText().toString());
        assertEquals("9" + sep + "5", time.getText().toString());
        // saving stops at the database named ""
        assertThrows(StringIndexOutOfBoundsException.class, () -> add.findViewById(R.id.sched_save).performClick());

        list.messages = new ArrayList<>(Arrays.asList(new object_alert(4, "111@s.example.net", AddMessage.REPEAT_CODES[0],
                "Once", date.getText().toString(), time.getText().toString(), "Happy birthday")));
        new MessageRowClickListener(new MessageListAdapter(list), 0, 0).onClick(null);
        AddMessage edit = Robolectric.buildActivity(AddMessage.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(edit.isEdited);
        // the row's eight extras share one hidden key, so only the id (put last) is left for the text fields
        assertEquals("", ((EditText) edit.findViewById(R.id.sched_text)).getText().toString());
    }

    // Turning the device while a picker is open recreates the form and, from its saved state, the picker
    // (listed before the one the field's restored focus opens); what is picked in it reaches the new form.
    @Test
    public void aDateAndTimePickedInPickersRestoredWithTheFormFillTheNewForm() {
        ActivityController<AddMessage> form = Robolectric.buildActivity(AddMessage.class).setup();
        form.get().findViewById(R.id.sched_date).requestFocus();
        ShadowLooper.idleMainLooper();
        form.recreate();
        ShadowLooper.idleMainLooper();
        DatePickerDialog datePicker = (DatePickerDialog) ((DialogFragment) form.get().getFragmentManager().getFragments().get(0)).getDialog();
        datePicker.updateDate(2030, 0, 5);
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        form.get().findViewById(R.id.sched_time).requestFocus();
        ShadowLooper.idleMainLooper();
        int shown = form.get().getFragmentManager().getFragments().size();
        form.recreate();
        ShadowLooper.idleMainLooper();
        TimePickerDialog timePicker = (TimePickerDialog) ((DialogFragment) form.get().getFragmentManager().getFragments().get(shown - 1)).getDialog();
        timePicker.updateTime(9, 5);
        timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        String sep = Receiver.decodeString("").intern();
        assertEquals("2030" + sep + "1" + sep + "5", ((EditText) form.get().findViewById(R.id.sched_date)).getText().toString());
        assertEquals("9" + sep + "5", ((EditText) form.get().findViewById(R.id.sched_time)).getText().toString());
    }
}
