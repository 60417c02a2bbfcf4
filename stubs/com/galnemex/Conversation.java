// Stand-in for the messenger app's chat screen: the chat's messages (from MessageStore) as rows, their
// selection, the chat menu, and what reaches the open chat: typing, read receipts and revoked messages (marked
// in their rows). A tapped image or video opens the media viewer, a voice note goes to the mod's player, other
// files to an outside app.
package com.galnemex;

import X.AppComponent;
import X.ComponentLocator;
import X.Contact;
import X.MessageStore;
import X.OutgoingQueue;
import X.SelectedMessage;
import X._1af;
import X._1gr;
import wa.ConversationRow;
import wa.FMessage;
import wa.FileUriHelper;
import wa.MediaMessage;
import wa.MessageKey;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.SelviTro.Translate.YTranslate;
import com.galnemex.core.DepTask;
import com.galnemex.core.MenuItemHandler;
import com.galnemex.core.TextViewAction;
import com.galnemex.core.dep;
import com.galnemex.core.mediapreviewbtn;
import com.galnemex.core.yo;
import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.galnemex.mediaview.MediaViewFragment;
import com.galnemex.youbasha.ui.activity.SwipeBackController;
import com.gb.atnfas.GB;
import com.whatsapp.jid.Jid;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Conversation extends AppCompatActivity {

    public static final String EXTRA_JID = "jid";

    public static class Session {
        public Contact contact;
    }

    public final Session session = new Session();
    private Jid chatJid;
    public final List<Object[]> reactions = new ArrayList<>();
    private final List<FMessage> messages = new ArrayList<>();
    private final List<FMessage> selected = new ArrayList<>();
    final List<MediaMessage> downloads = new ArrayList<>();
    private final Map<Number, MenuItem> selectionItems = new HashMap<>();
    private ActionMode selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_conversation);
        String raw = getIntent().getStringExtra(EXTRA_JID);
        chatJid = raw == null ? null : new _1af(raw);
        session.contact = new Contact(chatJid);
        TextView header = findViewById(R.id.conversation_header);
        header.setText(raw);
        com.galnemex.core.Conversation.setQView(header);
        for (FMessage message : MessageStore.messages) {
            if (!message.key.remoteJid.equals(chatJid))
                continue;
            messages.add(message);
            if (message instanceof MediaMessage) {
                MediaMessage media = (MediaMessage) message;
                if (yo.customMediaDLControl(media, !media.getMediaData().file.exists()))
                    downloads.add(media);
            }
        }
        ((ListView) findViewById(R.id.conversation_messages)).setAdapter(new RowAdapter());
        ((EditText) findViewById(R.id.conversation_entry)).addTextChangedListener(new EntryWatcher());
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.galnemex.core.Conversation.after_onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.galnemex.core.Conversation.after_onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.galnemex.core.Conversation.after_onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.galnemex.core.Conversation.after_onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        addItem(menu, 0, R.string.host_chat_menu_view_once_opened);
        addItem(menu, 1, R.string.host_chat_menu_view_once_save);
        addItem(menu, 2, R.string.host_chat_menu_read_receipts);
        addItem(menu, 3, R.string.host_chat_menu_number);
        addItem(menu, 4, R.string.host_chat_menu_emoji);
        addItem(menu, 5, R.string.host_chat_menu_voice_note_sounds);
        addItem(menu, 6, R.string.host_chat_menu_first_message);
        addItem(menu, 7, R.string.host_chat_menu_web_image);
        addItem(menu, 8, R.string.host_chat_menu_reset);
        addItem(menu, 9, R.string.host_chat_menu_lock);
        menu.add(Menu.NONE, 67, Menu.NONE, R.string.host_chat_menu_link);
        GB.vf(menu);
        com.galnemex.core.Conversation.after_onCreateOptionsMenu(menu);
        return true;
    }

    private static void addItem(Menu menu, int action, int title) {
        menu.add(Menu.NONE, action, Menu.NONE, title).setOnMenuItemClickListener(new MenuItemHandler(action));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        GB.ChatMenu(this, item);
        List<SelectedMessage> picked = new ArrayList<>();
        for (FMessage message : selected)
            picked.add(new SelectedMessage(message.key));
        return GB.ji(picked, item.getItemId()) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        SwipeBackController swipe = com.galnemex.core.Conversation.getswp();
        return swipe != null && swipe.onTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    public Conversation getPickT() {
        return this;
    }

    public Jid getJIDVC() {
        return chatJid;
    }

    public void makeCall(boolean video) {
        String raw = chatJid == null ? "" : chatJid.getRawString();
        String number = raw.contains("@") ? raw.substring(0, raw.indexOf('@')) : raw;
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    public void sendReaction(FMessage message, String reaction) {
        reactions.add(new Object[]{message, reaction});
    }

    public void showEmojiInput() {
        EditText entry = findViewById(R.id.conversation_entry);
        entry.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(entry, 0);
    }

    public void contactTyping(Jid contact) {
        GB.showTypingToast(contact);
    }

    public void messagesRead(MessageKey... keys) {
        GB.lk(Arrays.toString(keys));
    }

    public void messageRevoked(FMessage message) {
        String jid = yo.stripJID(dep.getJID_t(message.key.remoteJid));
        List<String> ids = new ArrayList<>();
        String[] held = dep.getDeletedMessages(jid);
        if (held != null)
            ids.addAll(Arrays.asList(held));
        ids.add(message.key.id);
        new DepTask(jid, dep.DELETED_KEY, ids.toArray(new String[0]), 2).run();
    }

    void openMedia(MediaMessage message) {
        if (message.viewOnce && !yo.hidePlayedPlayable(message)) {
            AppComponent host = ComponentLocator.get(this, AppComponent.class);
            ((OutgoingQueue) host.outgoingQueueProvider.get()).addJob(new SendReadReceiptJob(message.A1I.A00,
                    message.A0u(), message, null, null, System.currentTimeMillis(), 0, false));
        }
        File file = message.getMediaData().file;
        if (message.A1H == 2) {
            yo.processVNSound(file);
        } else if (message instanceof _1gr && (message.A1H == 1 || message.A1H == 3)) {
            MediaViewFragment viewer = new MediaViewFragment();
            viewer.message = (_1gr) message;
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, viewer).addToBackStack(null).commit();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, FileUriHelper.getUri(this, file)));
        }
    }

    private boolean toggleSelection(FMessage message) {
        if (!selected.remove(message))
            selected.add(message);
        if (selection == null)
            selection = startSupportActionMode(new SelectionMode());
        else if (selected.isEmpty())
            selection.finish();
        else
            selection.invalidate();
        return true;
    }

    private class SelectionMode implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            com.galnemex.core.Conversation.addConvoActionMenu(menu, selectionItems, selected);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            selected.clear();
            selection = null;
        }
    }

    private class EntryWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            ((OutgoingQueue) ComponentLocator.get(Conversation.this, AppComponent.class).outgoingQueueProvider.get())
                    .sendTyping(chatJid);
        }

        @Override
        public void afterTextChanged(Editable text) {
        }
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public FMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).rowId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FMessage message = getItem(position);
            ConversationRow row = new ConversationRow(Conversation.this, message);
            LinearLayout bubble = new LinearLayout(Conversation.this);
            bubble.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(Conversation.this);
            text.setText(message.getText());
            bubble.addView(text);
            HashSet<String> deleted = com.galnemex.core.Conversation.getDeletedMsgList();
            if (deleted != null && deleted.contains(message.key.id))
                new TextViewAction(text, 1).run();
            TextView translate = new TextView(Conversation.this);
            translate.setText(R.string.host_chat_translate);
            translate.setOnClickListener(v -> YTranslate.translte(message.getText(), Conversation.this));
            bubble.addView(translate);
            if (message instanceof MediaMessage)
                addMedia(row, bubble, (MediaMessage) message);
            row.addView(bubble);
            row.setOnLongClickListener(v -> toggleSelection(message));
            com.galnemex.core.Conversation.AddDoubleTapToLike(row);
            com.galnemex.core.Conversation.setBubbleBackground(bubble);
            com.galnemex.core.Conversation.setCPic(row, message, position);
            return row;
        }

        private void addMedia(ConversationRow row, LinearLayout bubble, MediaMessage message) {
            ImageView media = new ImageView(Conversation.this);
            media.setOnClickListener(v -> openMedia(message));
            bubble.addView(media);
            mediapreviewbtn preview = new mediapreviewbtn(Conversation.this);
            preview.setCustomOnClickListener(row, v -> openMedia(message));
            bubble.addView(preview);
            if (message instanceof _1gr && message.A1H == 3) {
                ImageView play = new ImageView(Conversation.this);
                yo.setVidMsgBtn((_1gr) message, play);
                bubble.addView(play);
            }
        }
    }
}
