/*
 * Opens a dialog of six checkable privacy items for one preference key and keeps an on/off flag
 * for that key in step with the checks. action builds the dialog and wires the toggle listener and
 * the OK/Cancel listeners. It then shows the dialog, fills the rows from values saved through shp
 * under itemKeys[i] + key, and counts the checked rows into checkCount. Toggles save at once and
 * move checkCount up or down. OK sets the key's flag to true. Cancel clears the flag when no row
 * is checked, unless yo.wantsSpecific() is true. A switch attached through setSW follows the flag
 * in both cases.
 */
package com.galnemex.youbasha.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.shp;
import com.galnemex.core.yo;

public class specPrivacy implements View.OnClickListener {
    private Activity activity;
    private CompoundButton switchView;
    /**
     * Counts the rows currently checked. action resets and recounts it, each toggle moves it by
     * one, and dismissDialog tests it for zero.
     */
    private int checkCount = 0;
    private String key;
    private String subtitle = null;
    /**
     * Stays false until setSW gets a non-null switch, and it guards every use of switchView.
     */
    private boolean hasSwitch;
    /**
     * Static, so all instances share one title, and each constructor overwrites it.
     */
    private static String title = yo.getString(decodeText("").intern());

    /**
     * Index i pairs with row i of itemLabels, and each stored value's name is this prefix followed
     * by the instance's key.
     */
    static String[] itemKeys = new String[] {
            decodeText("").intern(), decodeText("").intern(), decodeText("").intern(),
            decodeText("").intern(), decodeText("").intern(), decodeText("").intern()
    };

    private static final CharSequence[] itemLabels = {
            yo.getString(decodeText("").intern()),
            yo.getString(decodeText("").intern()),
            yo.getString(decodeText("").intern()),
            yo.getString(decodeText("").intern()),
            yo.getString(decodeText("").intern()),
            yo.getString(decodeText("").intern())
    };
    
    public specPrivacy(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
        title = yo.getString(decodeText("").intern());
        hasSwitch = false;
    }

    public specPrivacy(Activity activity, String key, String subtitle) {
        this.activity = activity;
        this.key = key;
        title = yo.getString(decodeText("").intern());
        hasSwitch = false;
        this.subtitle = subtitle;
    }

    @Override
    public void onClick(View v) {
        action();
    }

    public void action() {
        String newTitle = title;
        if(subtitle != null && !subtitle.isEmpty())
            newTitle = title + decodeText("").intern() + subtitle;
        else
            newTitle = title;
        AlertDialog dialog = new CustomAlertDialogBuilder(activity)
                .setTitle(newTitle)
                .setMultiChoiceItems(itemLabels, null, new SpecPrivacyMultiChoiceListener(specPrivacy.this))
                .setPositiveButton(android.R.string.ok, new SpecPrivacyClickListener(specPrivacy.this, 0))
                .setNegativeButton(android.R.string.cancel, new SpecPrivacyClickListener(specPrivacy.this, 1))
                .create();

        // setMultiChoiceItems got null for the checked states, so the rows start unchecked and are
        // set from the stored values below.
        dialog.show();
        AbsListView listView = dialog.getListView();
        checkCount = 0;
        try {
            // The fixed 6 matches both arrays. If an exception occurs partway through, it is
            // swallowed, and checkCount keeps the rows counted up to that point.
            for (int i = 0; i < 6; i++) {
                // Checking a row in code does not go through the dialog's item-click path, so
                // saveItemChoice is not called and the stored values are not rewritten.
                listView.setItemChecked(i, shp.getBooleanPriv(itemKeys[i] + key));
                if (listView.isItemChecked(i))
                    checkCount++;
            }
        } catch (Exception ignored) {
        }
    }

    public static void dismissDialog(specPrivacy privacy, DialogInterface dialog) {
        // Suppose all six rows end unchecked and wantsSpecific is false. The key's flag is then
        // set to false and any attached switch is turned off. If even one row is checked, only the
        // dialog is dismissed.
        if (privacy.checkCount == 0 && !yo.wantsSpecific()) {
            privacy.clear();
            if (privacy.hasSwitch)
                privacy.switchView.setChecked(false);
        }
        dialog.dismiss();
    }

    /**
     * Clears only the key's own flag. The six item values stay as they are.
     */
    public void clear() {
        shp.setBooleanPriv(key, false);
    }

    public void setSW(CompoundButton switchView) {
        // A null argument is ignored, so any switch attached earlier stays attached.
        if(switchView != null) {
            this.switchView = switchView;
            hasSwitch = true;
        }
    }

    public static void saveItemChoice(specPrivacy privacy, int index, boolean isChecked) {
        // Moves the count by one per toggle. With 2 rows checked, unchecking one leaves 1.
        privacy.checkCount += isChecked ? 1 : -1;
        shp.setBooleanPriv(itemKeys[index] + privacy.key, isChecked);
    }

    /**
     * Sets the flag to true whatever checkCount is, so OK turns the setting on even when no row is
     * checked.
     */
    public static void enableSetting(specPrivacy privacy) {
        shp.setBooleanPriv(privacy.key, true);
        if (privacy.hasSwitch)
            privacy.switchView.setChecked(true);
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        // Each character is changed according to its position modulo 4: three positions are XORed
        // with a constant, and the fourth is bitwise inverted. The char cast keeps only the low 16
        // bits of each constant.
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();
        
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x3C00E));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x58480241));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x0FB0B399));
                    break;
                default:
                    decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int mixIntBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;
        
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xFFFE71D1;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
