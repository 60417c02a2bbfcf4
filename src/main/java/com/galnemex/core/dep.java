package com.galnemex.core;

import X.AppComponent;
import X.ComponentLocator;
import X.Contact;
import X.ContactManager;
import X.ConversationIntents;
import X.OutgoingQueue;
import X._1af;
import X._3dS;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.task.utils;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

import java.util.ArrayList;
import java.util.Arrays;

import app.MessageData;

public final class dep {
    public static String myNum = "";
    public static int sentTitleColor;
    public static int receivedTitleColor;
    public static ArrayList<String> callsList;
    public static final String DELETED_KEY = "deleted_";

    private dep() {
    }

    private static AppComponent host() {
        return ComponentLocator.get(yo.getCtx(), AppComponent.class);
    }

    private static ContactManager contacts() {
        return (ContactManager) host().contactManagerProvider.get();
    }

    private static OutgoingQueue outgoing() {
        return (OutgoingQueue) host().outgoingQueueProvider.get();
    }

    public static String getJID_t(Object jid) {
        return jid instanceof Jid ? ((Jid) jid).getRawString() : null;
    }

    public static String getJID_data(Object row) {
        return getJID_t(row instanceof _3dS ? ((_3dS) row).A00 : row);
    }

    public static _1af gen_b(String raw) {
        return raw == null ? null : new _1af(raw);
    }

    public static String getContactName(String jid) {
        Contact contact = contacts().lookupContact(gen_b(jid));
        return contact == null || contact.displayName.isEmpty() ? jid : contact.displayName;
    }

    public static boolean isContactMuted(UserJid jid) {
        Contact contact = contacts().lookupContact(jid);
        return contact != null && contact.muted;
    }

    public static void loadCImage(String jid, ImageView view) {
        Contact contact = contacts().lookupContact(gen_b(jid));
        if (contact != null && contact.photo != null)
            view.setImageBitmap(contact.photo);
    }

    public static Intent getChatIntentByJID(String jid) {
        return ConversationIntents.create(yo.getCtx(), ConversationIntents.conversationTarget(), gen_b(jid))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void sendAMsg(Object quoted, _1af jid, String text) {
        outgoing().sendText(jid, text, quoted);
    }

    public static void sendAMsg(String jid, MessageData quoted, String text) {
        sendAMsg(quoted, gen_b(jid), text);
    }

    public static void runForJid(String jid, int index, String text) {
        sendAMsg(null, gen_b(jid), text);
    }

    public static void queueJob(SendReadReceiptJob job) {
        outgoing().addJob(job);
    }

    public static void holdReadTi(String jid, String[] ids) {
        ArrayList<String> all = new ArrayList<>();
        String[] held = getPossibleTi(jid);
        if (held != null)
            all.addAll(Arrays.asList(held));
        for (String id : ids)
            if (!all.contains(id))
                all.add(id);
        handleValues(jid, "held_receipts_", all.toArray(new String[0]));
    }

    public static String[] getPossibleTi(String jid) {
        return utils.StringToStringArray(shp.getStringPriv("held_receipts_" + jid));
    }

    public static void controlReadTi(String jid) {
        if (yo.isGroupJid(jid)) {
            new ReadReceiptSender(jid).start();
            return;
        }
        String[] ids = getPossibleTi(jid);
        if (ids == null || ids.length == 0)
            return;
        shp.removePrivKey("held_receipts_" + jid);
        shp.setBooleanPriv(ids[0], true);
        queueJob(new SendReadReceiptJob(gen_b(jid), null, null, null, ids, System.currentTimeMillis(), 0, false));
    }

    public static void handleValue(String jid, String name, String value) {
        shp.setStringPriv(name + jid, value);
    }

    public static void handleValues(String jid, String name, String[] values) {
        shp.setStringPriv(name + jid, Arrays.toString(values));
    }

    public static String[] getDeletedMessages(String jid) {
        return utils.StringToStringArray(shp.getStringPriv(DELETED_KEY + jid));
    }

    public static void applyViewState(_3dS row, boolean hidden, TextView label, boolean locked, ImageView icon) {
        label.setTextColor(hidden ? ColorStore.getDefaultListItemSubTitleColor() : ColorStore.getPrimaryTextColor());
        icon.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public static void applyPickedJids(String jids) {
        shp.setStringPriv("picked_jids", jids);
    }

    public static void refresh() {
        Jid me = contacts().me;
        myNum = me == null ? "" : me.getRawString();
        sentTitleColor = others.getColor("sent_title_color", ColorStore.getDefaultAccentColor());
        receivedTitleColor = others.getColor("received_title_color", ColorStore.getDefaultSecondaryColor());
    }
}
