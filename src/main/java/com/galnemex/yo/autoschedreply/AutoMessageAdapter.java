/*
 * Binds the auto-reply entries held in autoMessage.messages to AutoMessageView rows. BJS inflates
 * a row layout looked up through yo.getID, BH1 fills the row at a position and attaches its switch
 * and click listeners, and A0G reports the list size. No copy of the list is kept: every bind
 * reads autoMessage.messages by position, and refresh forwards to the inherited
 * notifyDataSetChanged. openEditor copies one entry's fields into Intent extras and starts AutoMsg
 * from autoMessage, which serves as the Context.
 */
package com.galnemex.yo.autoschedreply;

import X._0Rl;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galnemex.core.yo;

public class AutoMessageAdapter extends _0Rl<AutoMessageView> {

    /**
     * Start index for the decryptString loop, assigned once in the static block below.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Set in the constructor; it supplies both the list every row reads and the Context that
     * openEditor uses to build and launch its Intent.
     */
    Auto_message autoMessage;

    public AutoMessageAdapter(Auto_message autoMessage){
        this.autoMessage = autoMessage;
    }

    @NonNull
    @Override
    public AutoMessageView BJS(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes its layout params from parent without being
        // added to it; each new row is also handed autoMessage.
        return new AutoMessageView(LayoutInflater.from(parent.getContext()).
                inflate(yo.getID(decryptString("").intern(), decryptString("").intern()), parent, false), autoMessage);
    }

    @Override
    public void BH1(@NonNull AutoMessageView holder, int position) {
        // Each getter indexes messages again at position, so position must lie in 0 to size minus
        // 1, the range that A0G's size return implies.
        final String received_msg = autoMessage.messages.get(position).getReceived_message();
        final String reply_msg =  autoMessage.messages.get(position).getReply_message();
        final int id =  autoMessage.messages.get(position).get_id();
        final int disable = autoMessage.messages.get(position).getDisabled();

        // A null field skips setText, leaving whatever text the view already holds.
        if(received_msg != null){
            holder.titleView.setText(received_msg);
        }
        if(reply_msg != null){
            holder.subtitleView.setText(reply_msg);
        }
        // The old listener is cleared before setChecked, because CompoundButton.setChecked would
        // otherwise fire it and write the stored state back as a change.
        holder.enableSwitch.setOnCheckedChangeListener(null);
        // Checked means enabled: a disabled value of 1 shows the switch off, and any other value,
        // 0 included, shows it on.
        holder.enableSwitch.setChecked(disable != 1);

        holder.enableSwitch.setOnCheckedChangeListener(new DisableSwitchListener(this, disable, id));

        final object_automsg obj = autoMessage.messages.get(position);
        // The two views get separate listeners: timeView receives the constant 1 and messageView
        // receives the row position.
        holder.timeView.setOnClickListener(new EditClickListener(this, obj, 1));
        holder.messageView.setOnClickListener(new MessageClickListener(this, obj, position));
    }

    @Override
    public int A0G() {
        return autoMessage.messages.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public static void openEditor(AutoMessageAdapter adapter,object_automsg obj) {
        Intent settingsIntent = new Intent(adapter.autoMessage, AutoMsg.class);

        // The first extra stores a constant string value instead of an entry field; the extras
        // after it copy each field of obj, including its id, under its own key.
        settingsIntent.putExtra(decryptString("").intern(), decryptString("").intern());
        final String received_msg = obj.getReceived_message();
        settingsIntent.putExtra(decryptString("").intern(), received_msg);
        settingsIntent.putExtra(decryptString("").intern(), obj.getReply_message());
        settingsIntent.putExtra(decryptString("").intern(), obj.getReply_delay());
        settingsIntent.putExtra(decryptString("").intern(), obj.getStart_time());
        settingsIntent.putExtra(decryptString("").intern(), obj.getEnd_time());
        settingsIntent.putExtra(decryptString("").intern(), obj.getPattern_matching());
        settingsIntent.putExtra(decryptString("").intern(), obj.getRecipients());
        settingsIntent.putExtra(decryptString("").intern(), obj.get_id());
        settingsIntent.putExtra(decryptString("").intern(),obj.getSpecific());
        settingsIntent.putExtra(decryptString("").intern(), obj.getIgnored());
        adapter.autoMessage.startActivity(settingsIntent);
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        // Each char is XORed with one of four keys picked by i % 4, so index 6 uses the third key
        // and index 7 flips every bit through -1; the char cast keeps only the low 16 bits of each
        // int result.
        for (int i = ZERO; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (charArray[i] ^ 0x1f55a));
                    break;
                case 1:
                    sb.append((char) (charArray[i] ^ 0x5678485e));
                    break;
                case 2:
                    sb.append((char) (charArray[i] ^ 0xad71b33a));
                    break;
                default:
                    sb.append((char) (charArray[i] ^ -1));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int i) {
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = ZERO; i2 < iArr.length; i2++) {
            iArr[i2] = iArr[i2] ^ 0xa97d0a97;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }
}
