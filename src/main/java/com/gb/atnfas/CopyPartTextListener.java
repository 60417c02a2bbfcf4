/*
 * On a long press, opens a bottom sheet that shows a message's plain text with a name label and a
 * close button. Layout and view ids are looked up by name at runtime through GB.getID. The
 * listener holds the context, row, message and label it was built with, and the row supplies the
 * contact lookup and name formatting.
 */
package com.gb.atnfas;

import X.ConversationRow;
import X.MessageInfo;
import X.MessageRecord;
import X.OptionsBottomSheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnemex.TextEmojiLabel;

class CopyPartTextListener implements View.OnLongClickListener {
    final /* synthetic */ Context val$context;
    final /* synthetic */ ConversationRow val$row;
    final /* synthetic */ MessageInfo val$messageInfo;
    final /* synthetic */ TextEmojiLabel val$textEmojiLabel;

    /**
     * Splits the int into four bytes, XORs each with the constant, and rebuilds the int from the
     * low eight bits of each, so only the constant's lowest byte affects the result.
     */
    private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0xf9aff318; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

    CopyPartTextListener(Context context, MessageInfo messageInfo, ConversationRow conversationRow, TextEmojiLabel textEmojiLabel) {
        this.val$context = context;
        this.val$messageInfo = messageInfo;
        this.val$row = conversationRow;
        this.val$textEmojiLabel = textEmojiLabel;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Inflated with a null parent because the bottom sheet, not a view group, receives the
        // view through setContentView.
        View inflate = ((LayoutInflater) this.val$context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(GB.getID("copy_part_text", "layout", this.val$context), null);
        OptionsBottomSheet optionsBottomSheet = new OptionsBottomSheet(this.val$context, 0);
        optionsBottomSheet.setContentView(inflate);
        TextView messageView = inflate.findViewById(GB.getID("tv_message", "id", this.val$context));
        TextView nameView = inflate.findViewById(GB.getID("tv_name", "id", this.val$context));
        // For a remoteJid containing the y555(252) marker, the label names the sender, or is
        // hidden for our own messages. Otherwise the chat's own jid names the contact.
        if (this.val$messageInfo.key.remoteJid.getRawString().contains(GB.y555(252))) {
            if (this.val$messageInfo.key.fromMe) {
                // INVISIBLE keeps the name view's space in the layout so the
                // message text does not shift.
                nameView.setVisibility(View.INVISIBLE);
            } else {
                // The sender comes from the message itself rather than from the chat id.
                nameView.setText(this.val$row.nameFormatter.getDisplayName(this.val$row.contactManager.getContact(this.val$messageInfo.getSenderJid())));
            }
        } else {
            // The raw chat id string is passed through MessageRecord.fromString before the contact
            // lookup.
            nameView.setText(this.val$row.nameFormatter.getDisplayName(this.val$row.contactManager.getContact(MessageRecord.fromString(this.val$messageInfo.key.remoteJid.getRawString()))));
        }
        // toString keeps only the characters, so any spans on the label's text are not carried
        // into the sheet.
        messageView.setText(this.val$textEmojiLabel.getText().toString());
        // The close button only dismisses this sheet, the one created above. Setting the text
        // first means the sheet opens already filled.
        inflate.findViewById(GB.getID("button_close", "id", this.val$context)).setOnClickListener(new View.OnClickListener() {
            // Same byte-wise XOR routine as above with its own constant; only that constant's
            // lowest byte matters.
            private static int xorWithKey(int num) { int[] b = new int[Integer.BYTES]; b[3] = (num >> 24) & 0xff; b[2] = (num >> 16) & 0xff; b[1] = (num >> 8) & 0xff; b[0] = (num >> 0) & 0xff; for(int i = 0; i < b.length; i++) { b[i] = b[i] ^ 0xab869ed3; } return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24); }

            @Override // View.OnClickListener
            public void onClick(View view) {
                optionsBottomSheet.dismiss();
            }
        });
        optionsBottomSheet.show();
        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run.
        return false;
    }
}
