package com.galnemex.core;

import X._30h;
import X._373;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.viewpager.widget.ViewPager;

import com.galnemex.yo.autoschedreply.AutoMessageSQLiteAdapter;
import com.galnemex.yo.autoschedreply.AutoMsg;
import com.galnemex.yo.autoschedreply.object_automsg;
import com.galnemex.youbasha.task.utils;
import com.whatsapp.jid.UserJid;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;

public abstract class YoBase {
    private static final int VARIANT = 0;

    public static String buildLabel = "";

    public static int returnINum(boolean expected) {
        return expected ? utils.buildNo1 * 100 + utils.buildNo2 : VARIANT;
    }

    public static void postInit(Object context) {
        WidgetProvider.updateYoWAWidget(context instanceof Context ? (Context) context : yo.getCtx());
        HomeUI.started = true;
    }

    public static CharSequence formatTitle(CharSequence title) {
        if (title == null)
            return null;
        SpannableString styled = new SpannableString(title);
        styled.setSpan(new ForegroundColorSpan(ColorStore.getPrimaryTextColor()), 0, styled.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    public static void restartAcNoTrans(Activity activity) {
        Intent intent = activity.getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void changeWAViewPager(int tab) {
        ViewPager pager = HomeUI.find(yo.Homeac.getWindow().getDecorView(), ViewPager.class);
        if (pager != null)
            pager.setCurrentItem(tab);
    }

    public static Map<String, Integer> GetGroupMsgsCount(String jid) {
        Map<String, Integer> counts = new HashMap<>();
        try (Cursor c = yo.sql.getReadableDatabase().rawQuery(
                "SELECT sender, COUNT(*) FROM messages WHERE chat = ? GROUP BY sender",
                new String[]{jid})) {
            while (c.moveToNext())
                counts.put(c.getString(0), c.getInt(1));
        }
        return counts;
    }

    public static void autoReplyHandler(Object message) {
        _373 msg = (_373) message;
        String jid = dep.getJID_t(((_30h) msg.A1I).A00);
        String text = msg.text == null ? "" : msg.text.toLowerCase(Locale.ROOT);
        Calendar now = Calendar.getInstance();
        AutoMessageSQLiteAdapter store = new AutoMessageSQLiteAdapter(yo.getCtx()).open();
        List<object_automsg> rules = store.getAllMessages();
        store.close();
        for (object_automsg rule : rules) {
            boolean forJid = (rule.getSpecific() == null || rule.getSpecific().isEmpty() || rule.getSpecific().contains(jid))
                    && (rule.getIgnored() == null || !rule.getIgnored().contains(jid));
            if (rule.getDisabled() == 0 && inTimeWindow(rule.getStart_time(), rule.getEnd_time(), now) && forJid
                    && text.contains(rule.getReceived_message().toLowerCase(Locale.ROOT))) {
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableAction(0, jid, rule.getReply_message(), 0),
                        Long.parseLong(rule.getReply_delay()));
                return;
            }
        }
    }

    public static boolean inTimeWindow(String start, String end, Calendar now) {
        NumberFormat format = new DecimalFormat(AutoMsg.xorDecode("").intern());
        String time = format.format(now.get(Calendar.HOUR_OF_DAY)) + AutoMsg.xorDecode("").intern()
                + format.format(now.get(Calendar.MINUTE));
        return start == null || end == null || start.isEmpty() || end.isEmpty()
                || (time.compareTo(start) >= 0 && time.compareTo(end) <= 0);
    }

    public static String GetType(Object message) {
        return ((_30h) ((_373) message).A1I).A00 instanceof UserJid ? yo.unscrambleString("").intern()
                : yo.unscrambleString("").intern();
    }
}
