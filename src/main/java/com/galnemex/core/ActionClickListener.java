/*
 * Routes one View click to one of five actions, chosen by the integer type given at construction.
 * target and extra are held as Object and are cast in onClick to whatever that action expects.
 * Types 0 to 3 do the following: open a chat from a message entry, remove a list header, hand an
 * activity and string to Conversation.openLockScreenWithRecheck, or show an image preview dialog.
 * Any other type opens a media preview for a conversation row. A wrong pairing of type with target
 * and extra only fails, with ClassCastException, when the click happens.
 */
package com.galnemex.core;

import wa.FMessage;
import wa.MediaMessage;
import wa.ConversationRow;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnemex.collections.observablelistview.ObservableListView;

import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 3 are matched explicitly, and every other value,
     * negatives included, falls through to openMediaPreview.
     */
    public final int type;
    public final Object extra;
    /**
     * What target and extra must be depends on type; for example type 1 needs an
     * ObservableListView as target and the header View as extra.
     */
    public final Object target;

    public ActionClickListener(Object target, Object extra, int type) {
        super();
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        // Position mod 4 picks the treatment: positions 0, 1 and 2 are XORed with three different
        // constants, and every fourth character is bitwise-inverted instead. The char cast keeps
        // only the low 16 bits of each result.
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    builder.append(((char)(chars[index] ^ 0x385ca)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x5837a86c)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0xd93f0f67)));
                    break;
                }
                default: {
                    builder.append(((char)(~chars[index])));
                    break;
                }
            }
        }

        return builder.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int unmaskInt(int value) {
        // Splits the int into four bytes, lowest first, so each byte is masked on its own and
        // reassembled in the same order.
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 255;
        bytes[2] = value >> 16 & 255;
        bytes[1] = value >> 8 & 255;
        bytes[0] = value & 255;
        int index;
        for(index = 0; index < bytes.length; ++index) {
            // Only the mask's low byte affects the result, because each byte is cut back to 8 bits
            // with & 255 on reassembly.
            bytes[index] ^= 0xa0fbe6c;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }

    public void onClick(View v) {
        switch(this.type) {
            case 0: {
                this.openChat(((ChatGenSingle.SingleUserMessagesAdapter)this.target), ((MessageEntry)this.extra));
                return;
            }
            case 1: {
                this.removeHeader(((ObservableListView)this.target), ((View)this.extra));
                return;
            }
            case 2: {
                this.openConversation(((Activity)this.target), ((String)this.extra));
                return;
            }
            case 3: {
                this.showPreviewDialog(((View)this.target), ((View.OnClickListener)this.extra));
                return;
            }
        }

        this.openMediaPreview(((View.OnClickListener)this.target), ((ConversationRow)this.extra));
    }

    private void removeHeader(ObservableListView listView, View header) {
        String cachedKey = BuildInfo.cachedKey;
        listView.removeHeaderView(header);
    }

    private void openChat(ChatGenSingle.SingleUserMessagesAdapter adapter, MessageEntry info) {
        // The same message id goes in under two separate extra keys, and a fixed false flag is
        // added. The keys come from dobhac.getString lookups.
        long id = info.id;
        String name = info.name;
        ChatGenSingle activity = adapter.activity;
        // The intent is built from the activity's jid, not from the entry, so the entry supplies
        // only id and name.
        Intent intent = dep.getChatIntentByJID(activity.jid);
        intent.putExtra(dobhac.getString(9056026795589127785L), id);
        intent.putExtra(dobhac.getString(9056026748344487529L), id);
        intent.putExtra(dobhac.getString(9056026713984749161L), name);
        intent.putExtra(dobhac.getString(9056026671035076201L), false);
        activity.startActivity(intent);
    }

    private void openMediaPreview(View.OnClickListener listener, ConversationRow row) {
        // The listener is stored in the shared PreviewActionHolder.current before any check. It is
        // therefore replaced even when the row is not media or the query finds nothing.
        PreviewActionHolder.current.listener = listener;
        FMessage message = row.getFMessage();
        long rowId = message.rowId;
        // Non-media messages stop here with no further effect.
        if(message instanceof MediaMessage) {
            SQLiteDatabase db = yo.sql.getReadableDatabase();
            Locale locale = Locale.ENGLISH;
            Object[] args = new Object[]{rowId};
            // The row id is formatted into the SQL text with Locale.ENGLISH, so its digits stay
            // ASCII whatever the device locale is.
            Cursor cursor = db.rawQuery(String.format(locale, ActionClickListener.decryptString("").intern(), args), null);
            // An empty cursor is closed without starting anything. Otherwise columns 0 to 2 of the
            // first row become three intent extras, and the cursor is closed before the activity
            // starts.
            if(cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String first = cursor.getString(0);
                String second = cursor.getString(1);
                String third = cursor.getString(2);
                cursor.close();
                Intent intent = new Intent(Conversation.activeConversation, MediaPreviewActivity.class);
                intent.putExtra(ActionClickListener.decryptString("").intern(), first);
                intent.putExtra(ActionClickListener.decryptString("").intern(), second);
                intent.putExtra(ActionClickListener.decryptString("").intern(), third);
                Conversation.activeConversation.startActivity(intent);
            } else if(cursor != null) {
                cursor.close();
            }
        }
    }

    private void openConversation(Activity activity, String value) {
        Conversation.openLockScreenWithRecheck(activity, value);
    }

    private void showPreviewDialog(View anchor, View.OnClickListener listener) {
        try {
            // The anchor must be a ViewGroup whose first child is an ImageView. The inflated
            // layout must also start with an ImageView, which receives the same drawable.
            ViewGroup group = (ViewGroup)anchor;
            ImageView image = (ImageView)group.getChildAt(0);
            View content = LayoutInflater.from(anchor.getContext()).inflate(yo.getID(ActionClickListener.decryptString("").intern(), ActionClickListener.decryptString("").intern()), null);
            ((ImageView)((ViewGroup)content).getChildAt(0)).setImageDrawable(image.getDrawable());
            // Cancel uses DialogActionListener type 1, which only dismisses. The positive button
            // wraps listener and anchor in a ViewClickForwarder of type 0.
            new CustomAlertDialogBuilder(anchor.getContext()).setTitle(yo.getString(ActionClickListener.decryptString("").intern())).setView(content).setNegativeButton(android.R.string.cancel, new DialogActionListener(1)).setPositiveButton(yo.getString(ActionClickListener.decryptString("").intern()), new ViewClickForwarder(listener, anchor, 0)).show();
        }
        catch(Exception e) {
            // Any failure while building or showing the dialog falls back to calling the listener
            // directly with the anchor, so the action still runs without the preview.
            e.printStackTrace();
            listener.onClick(anchor);
        }
    }
}
