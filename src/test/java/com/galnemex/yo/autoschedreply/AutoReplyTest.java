package com.galnemex.yo.autoschedreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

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
}
