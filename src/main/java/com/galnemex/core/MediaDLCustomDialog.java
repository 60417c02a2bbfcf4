/*
 * Builds a multi-choice dialog of six boolean flags for one jid, kept in a JSONObject that comes
 * from yo.loadJsonPref or, when that returns null, starts with every key set to true. Index i of
 * keys matches index i of choiceLabels and row i of the dialog list. action shows the dialog and
 * ticks the rows from settings. setChoice changes one entry, saveSettings stores the JSON text and
 * a flag through shp and may tick an attached switch, and revertSwitch puts that switch back to
 * its state at construction. The switch is touched only after setSW has been given a non-null
 * view.
 */
package com.galnemex.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaDLCustomDialog implements View.OnClickListener {
    /**
     * One boolean per entry of keys; setChoice and action address it by list row.
     */
    private JSONObject settings;
    private Activity activity;
    private String jid;
    /**
     * Read once from yo.hasCustomMediaDL(jid) at construction and never updated, so revertSwitch
     * always restores this first value, even after a save.
     */
    private boolean originalState;
    private CompoundButton switchView;
    /**
     * Set only by setSW with a non-null view; it guards every use of switchView, which stays null
     * otherwise.
     */
    private boolean hasSwitch;

    public MediaDLCustomDialog(Activity activity, String jid) {
        this.activity = activity;
        this.jid = jid;
        this.originalState = yo.hasCustomMediaDL(jid);
        this.settings = yo.loadJsonPref(jid);
        // A null result leaves every flag on by default. put fails only for a null name, and
        // decode never returns null, so the empty catch is there only because JSONException is
        // checked.
        if(this.settings==null) {
            try {
                this.settings = new JSONObject();
                for (String key : keys) {
                    this.settings.put(key, true);
                }
            }catch (JSONException e){}
        }
    }

    /**
     * Six keys; their order decides which list row and label each one pairs with.
     */
    static String[] keys = new String[]{
            decode("").intern(),
            decode("").intern(),
            decode("").intern(),
            decode("").intern(),
            decode("").intern(),
            decode("").intern()
    };
    /**
     * Resolved once, when the class is initialized, in the same order as keys.
     */
    static String[] choiceLabels = new String[]{
            yo.getString(decode("").intern()),
            yo.getString(decode("").intern()),
            yo.getString(decode("").intern()),
            yo.getString(decode("").intern()),
            yo.getString(decode("").intern()),
            yo.getString(decode("").intern())
    };

    /**
     * pos is a list row, so any value outside 0 to 5 throws ArrayIndexOutOfBoundsException; a
     * JSONException is rethrown unchecked.
     */
    public static void setChoice(MediaDLCustomDialog mediaDLCustomDialog, int pos, boolean value) {
        try {
            mediaDLCustomDialog.settings.put(keys[pos], value);
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * The JSON text is written first, and the boolean flag is set and the switch ticked only if
     * that write did not throw; on failure the dialog still closes with nothing else changed.
     */
    public static void saveSettings(MediaDLCustomDialog mediaDLCustomDialog, DialogInterface dialog) {
        String jid = mediaDLCustomDialog.jid;
        JSONObject settings = mediaDLCustomDialog.settings;
        boolean success = false;
        try {
            String key = decode("").intern();
            shp.setStringPriv(key + jid + decode("").intern(), settings.toString());
            success = true;
        } catch (Exception e) {
        }
        String key;
        if(success) {
            key = decode("").intern();
            shp.setBooleanPriv(key + jid, true);
            if(mediaDLCustomDialog.hasSwitch)
                mediaDLCustomDialog.switchView.setChecked(true);
        }
        dialog.dismiss();
    }

    /**
     * Cancel path: nothing is written, and an attached switch returns to originalState.
     */
    public static void revertSwitch(MediaDLCustomDialog mediaDLCustomDialog, DialogInterface dialog) {
        if(mediaDLCustomDialog.hasSwitch)
            mediaDLCustomDialog.switchView.setChecked(mediaDLCustomDialog.originalState);
        dialog.dismiss();
    }

    // Decodes an obfuscated string literal.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // The position i % 4 picks the step: XOR with one of three masks, or bit inversion.
            // The char cast keeps only the low 16 bits, so the masks act as 0x7a33, 0x832d and
            // 0x96f7. Empty input gives an empty result.
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x47a33));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x588d832d));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xec1a96f7));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    // XORs each byte of an int with a fixed mask.
    private static int decodeInt(int i) {
        int[] is = new int[4];
        is[3] = i >> 24 & 0xff;
        is[2] = i >> 16 & 0xff;
        is[1] = i >> 8 & 0xff;
        is[0] = i & 0xff;
        for (int i1 = 0; i1 < is.length; i1++) {
            // Only the low byte 0xad of the mask survives the & 0xff below, so each byte is XORed
            // with 0xad; for example, 0 becomes 0xadadadad.
            is[i1] ^= 0xf8aa4fad;
        }
        return is[0] & 0xff | (is[1] & 0xff) << 8 | (is[2] & 0xff) << 16 | (is[3] & 0xff) << 24;
    }

    public void action() {
        String title = yo.getString(decode("").intern());
        // No checked array is passed here. Rows are ticked after show(), so the list view exists
        // when getListView reads it.
        AlertDialog settingsDialog = new CustomAlertDialogBuilder(activity)
                .setTitle(title)
                .setMultiChoiceItems(choiceLabels, null, new MultiChoiceListener(this, 0))
                .setPositiveButton(android.R.string.ok, new MediaDLDialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new MediaDLDialogClickListener(this, 1)).create();
        settingsDialog.show();
        AbsListView lview = settingsDialog.getListView();
        try {
            // A missing or non-boolean entry makes getBoolean throw, which ends the loop and
            // leaves the later rows unticked.
            for (int i = 0; i < keys.length; i++) {
                lview.setItemChecked(i, this.settings.getBoolean(keys[i]));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes false under a decoded prefix plus jid; the JSON text stored by saveSettings is left
     * as it is.
     */
    public void clear(){
        String key = decode("").intern();
        shp.setBooleanPriv(key + jid, false);
    }

    @Override
    public void onClick(View v) {
        action();
    }

    /**
     * A null view is ignored, which keeps any switch set earlier.
     */
    public void setSW(CompoundButton view) {
        if(view!=null) {
            this.switchView = view;
            this.hasSwitch = true;
        }
    }
}
