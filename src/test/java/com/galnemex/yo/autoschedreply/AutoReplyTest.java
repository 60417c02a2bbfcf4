package com.galnemex.yo.autoschedreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galnemex.core.YoBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest {

    @Test
    public void theAddButtonOpensTheRuleEditorWhichStopsAtItsHiddenLayout() {
        Auto_message rules = Robolectric.buildActivity(Auto_message.class).get();
        new AutoMessageClickListener(rules, 1).onClick(null);
        Intent started = shadowOf(rules).getNextStartedActivity();
        assertEquals(AutoMsg.class.getName(), started.getComponent().getClassName());
        assertThrows(Resources.NotFoundException.class, () -> Robolectric.buildActivity(AutoMsg.class, started).setup());
    }

    @Test
    public void theRuleAdapterFeedsTheRecyclerButItsRowsAndEditorExtrasAreHidden() {
        Auto_message rules = Robolectric.buildActivity(Auto_message.class).get();
        object_automsg rule = new object_automsg(7, "hello", "I am away", "all", "3000", "1", 0,
                "08:00", "17:00", "111@s.example.net,", "222@s.example.net,");
        rules.messages = new ArrayList<>(Arrays.asList(rule));
        AutoMessageAdapter adapter = new AutoMessageAdapter(rules);
        RecyclerView recycler = new RecyclerView(rules);
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertThrows(Resources.NotFoundException.class, () -> adapter.onCreateViewHolder(recycler, 0));

        new EditClickListener(adapter, rule, 1).onClick(null);
        Intent started = shadowOf(rules).getNextStartedActivity();
        assertEquals(AutoMsg.class.getName(), started.getComponent().getClassName());
        // eleven fields under one hidden key: only the ignored list is left
        assertEquals(1, started.getExtras().size());
        assertEquals("222@s.example.net,", started.getStringExtra(""));
    }

    // The row's views belong to its hidden layout, so they are put in here. Rebinding a recycled row to a rule
    // with the other state writes nothing; only the user's tap reaches the rules' database "".
    @Test
    public void aRecycledRowWritesNoRuleUntilItsSwitchIsTapped() {
        Auto_message rules = Robolectric.buildActivity(Auto_message.class).get();
        rules.sqlAdapter = new AutoMessageSQLiteAdapter(rules);
        rules.messages = new ArrayList<>(Arrays.asList(
                new object_automsg(7, "hello", "I am away", "all", "3000", "1", 0, "08:00", "17:00", "", ""),
                new object_automsg(8, "good night", "Asleep", "all", "3000", "1", 1, "22:00", "07:00", "", "")));
        AutoMessageAdapter adapter = new AutoMessageAdapter(rules);
        AutoMessageView row = new AutoMessageView(new TextView(rules), rules);
        row.titleView = new TextView(rules);
        row.subtitleView = new TextView(rules);
        row.timeView = new TextView(rules);
        row.messageView = new TextView(rules);
        row.enableSwitch = new SwitchCompat(rules);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertFalse(row.enableSwitch.isChecked());
        assertThrows(StringIndexOutOfBoundsException.class, row.enableSwitch::toggle);
    }

    // The editor's time fields belong to its hidden layout, so they are put in here; the window the editor stores
    // is the one the reply engine's time rule reads. An incoming message then stops at the rules' database "".
    @Test
    public void aRuleWindowSetInTheEditorIsCheckedByTheReplyEngine() {
        AutoMsg editor = Robolectric.buildActivity(AutoMsg.class).get();
        EditText start = new EditText(editor);
        EditText end = new EditText(editor);
        ReflectionHelpers.setField(editor, "startTimeField", start);
        ReflectionHelpers.setField(editor, "endTimeField", end);
        new TimePickerCallback(editor, 0).onTimeSet(null, 9, 5);
        new TimePickerCallback(editor, 1).onTimeSet(null, 9, 5);
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 9);
        now.set(Calendar.MINUTE, 5);
        assertTrue(YoBase.inTimeWindow(start.getText().toString(), end.getText().toString(), now));
        now.set(Calendar.MINUTE, 6);
        assertFalse(YoBase.inTimeWindow(start.getText().toString(), end.getText().toString(), now));
    }
}
