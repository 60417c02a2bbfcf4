// Stand-in for the messenger app's chat screen.
package com.galnemex;

import X.Contact;
import wa.FMessage;
import X._1af;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.galnemex.core.MenuItemHandler;
import com.galnemex.youbasha.ui.activity.SwipeBackController;
import com.whatsapp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

public class Conversation extends AppCompatActivity {

    public static final String EXTRA_JID = "jid";

    public static class Session {
        public Contact contact;
    }

    public final Session session = new Session();
    private Jid chatJid;
    public final List<Object[]> reactions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_conversation);
        String raw = getIntent().getStringExtra(EXTRA_JID);
        chatJid = raw == null ? null : new _1af(raw);
        session.contact = new Contact(chatJid);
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
        com.galnemex.core.Conversation.after_onCreateOptionsMenu(menu);
        return true;
    }

    private static void addItem(Menu menu, int action, int title) {
        menu.add(Menu.NONE, action, Menu.NONE, title).setOnMenuItemClickListener(new MenuItemHandler(action));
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
}
