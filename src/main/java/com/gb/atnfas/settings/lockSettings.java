/*
 * Turns a passcode lock on or off, for one chat (isChat, with jid) or for the whole app, and lets
 * the user change the passcode. A click on OnOff sends the user to PinActivity for a result.
 * onActivityResult then flips the lock state, and updateUI refreshes titles and enabled flags.
 * ChangePass opens PinActivity without asking for a result, so it never changes the lock state
 * here.
 */
package com.gb.atnfas.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;

import com.gb.atnfas.GB;
import com.gb.atnfas.passcode.PinActivity;

public class lockSettings extends BaseCompatSettings implements Preference.OnPreferenceClickListener{

     private Preference onOffPreference;
     private Preference changePass;
     ListPreference lockType;


    /**
     * Syncs the screen with the stored state. ChangePass is usable only once a passcode exists.
     * The OnOff title reads disable or enable according to whether the chat or the app is locked
     * now. lockType is disabled in app mode and is not re-enabled here.
     */
    private void updateUI(){
        changePass.setEnabled(GB.isPasscodeSet());

        if (this.isChat) {
            if (GB.isCustomChatLocked(this.jid)) {
                this.onOffPreference.setTitle(GB.getString("disable_passcode"));
            } else {
                this.onOffPreference.setTitle(GB.getString("enable_passcode"));
            }
        }else {
            this.lockType.setEnabled(false);
            if (GB.isAppLocked()) {
                this.onOffPreference.setTitle(GB.getString("disable_passcode"));
            } else {
                this.onOffPreference.setTitle(GB.getString("enable_passcode"));
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFragment("lock");

        addPreferencesFromResource(GB.getID("lock", "xml", this));
        lockType = (ListPreference) findPreference("enable_chat_lock_key");
        onOffPreference = findPreference("OnOff");
        onOffPreference.setOnPreferenceClickListener(this);
        changePass = findPreference("ChangePass");
        changePass.setOnPreferenceClickListener(this);
        this.updateUI();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        if (preference.getKey().equals("OnOff")){
            final Intent intent = new Intent(this, PinActivity.class);
            // With a passcode set, the old one is asked for (type 1, request 1). Without one, a
            // new passcode is asked for (type 0, request 0), tagged with the chat action in chat
            // mode.
            if (GB.isPasscodeSet()){
                intent.putExtra("message", GB.getString("enter_old_passcode"));
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                return true;
            }else {
                if (isChat){
                    intent.setAction("lock_chat_action");
                }
                intent.putExtra("message", GB.getString("enter_new_passowrd"));
                intent.putExtra("type", 0);
                startActivityForResult(intent, 0);
                return false;
            }
        }

        if (preference.getKey().equals("ChangePass")){
            final Intent intent = new Intent(this, PinActivity.class);
            GB.isPasscodeSet();
            intent.putExtra("message", GB.getString("enter_old_passcode"));
            intent.putExtra("type", 2);
            startActivity(intent);
            return false;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result toggles the lock, whatever the request code. For example, with the
        // app lock off, RESULT_OK calls enableAppLocked(this, true), and updateUI then shows
        // disable_passcode.
        if (resultCode != RESULT_OK) {
            return;
        }
        if(this.isChat){
            if (GB.isCustomChatLocked(this.jid)) {
                GB.setChatLocked(this, false);
            }else{
                GB.setChatLocked(this, true);
            }
        }else {
            GB.enableAppLocked(this, !GB.isAppLocked());
        }
        this.updateUI();
    }
}
