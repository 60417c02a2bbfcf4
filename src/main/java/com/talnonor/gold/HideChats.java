/*
 * Screen that shows the hidden-chats list, puts three always-visible actions (settings, lock type,
 * archive) in its menu, and offers a dialog for choosing how hidden chats are locked. onCreate
 * sets the static GB.bg to "b" and points GB.mContext at this activity; onBackPressed sets GB.bg
 * to "a" and goes back to HomeActivity. Each menu action gets a custom view whose click is passed
 * back to onOptionsItemSelected, which dispatches on item ids 33, 34 and 45. lockMenu is static
 * and takes any Context: it stores the chosen lock type with GB.setHiddenLockType and, when
 * startLock is true, opens the matching setup screen.
 */
package com.talnonor.gold;

import X._1NH;
import X._9Hw;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.talnonor.Pattern.simple.app.PatternLockActivity;
import com.galnemex.R;
import com.gb.atnfas.GB;
import com.gb.atnfas.passcode.PinActivity;
import com.gb.atnfas.uid;
import com.galnemex.HomeActivity;
import com.galnemex.conversationslist.ArchivedConversationsActivity;
import com.galnemex.conversationslist.HideFrag;

import com.galnemex.core.CustomAlertDialogBuilder;

public class HideChats extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GB.bg = "a";
        // HomeActivity is started explicitly and this activity finished, so back always leads
        // there.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.archived_conversations());
        // GB.mContext is pointed at this activity so GB's static helpers resolve resources
        // against it.
        GB.bg = "b";
        GB.mContext = this;

        // The hidden-chats fragment is attached only when GB.IsGB equals "GB"; otherwise the
        // layout stays empty.
        if (GB.IsGB.equals("GB")) {
            _9Hw transaction = _1NH.A0V(this);
            HideFrag hideFrag = new HideFrag();
            // HideFrag is passed to A08 together with the GB.container() id, and A01 is called
            // only after that.
            transaction.A08(hideFrag, GB.container());
            transaction.A01();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 33, 34 and 45 must match the ids tested in onOptionsItemSelected. All three items
        // use GB.settings_general() as their title and differ only by icon.
        MenuItem settingsItem = menu.add(0, 33, 0, GB.settings_general()).setIcon(GB.getdrawable("ic_xmds_settings",this));
        settingsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        fixIconsColor(settingsItem,"ic_xmds_settings",this);
        MenuItem lockItem = menu.add(0, 34, 0, GB.settings_general()).setIcon(GB.getdrawable("yo_ic_key",this));
        lockItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        fixIconsColor(lockItem,"yo_ic_key",this);
        MenuItem archiveItem = menu.add(0, 45, 0, GB.settings_general()).setIcon(GB.getdrawable("ic_action_archive",this));
        archiveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        fixIconsColor(archiveItem,"ic_action_archive",this);
        return true;
    }

    /**
     * A custom action view does not route its clicks to onOptionsItemSelected by itself, so the
     * listener below forwards them. The inflated hidden_chats_action layout is cast to ImageView,
     * so its root must be an ImageView.
     */
    public static void fixIconsColor(MenuItem menuItem, String iconName, Activity activity){
        menuItem.setActionView(GB.getlayout(R.layout.hidden_chats_action,activity));
        ((ImageView) menuItem.getActionView()).setImageResource(GB.getdrawable(iconName,activity));
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onOptionsItemSelected(menuItem);
            }
        });
        // When the boolean stored under the key from new uid(null,114).b() is true, the icon is
        // tinted with the color stored under that same key; otherwise it is tinted white.
        if (GB.getBool(new uid(null,114).b())){
            ((ImageView) menuItem.getActionView()).setColorFilter(GB.getIntfromKey(activity,new uid(null,114).b()));
        }else {
            ((ImageView) menuItem.getActionView()).setColorFilter(Color.WHITE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Archive (45) opens on top of this screen, so back returns here. Settings (33) finishes
        // this screen after starting HideChatsSettings. Lock (34) shows lockMenu with startLock
        // false, which only records the type, and then falls through to super.
        if (item.getItemId() == 45){
            startActivity(new Intent(this, ArchivedConversationsActivity.class));
            return true;
        }
        if (item.getItemId() == 33){
            startActivity(new Intent(this,HideChatsSettings.class));
            finish();
            return true;
        }
        if (item.getItemId() == 34){
            lockMenu(this,false);
        }
        return super.onOptionsItemSelected(item);
    }

    public static void lockMenu(Context activity, boolean startLock){
        String[] lockTypes = {GB.getString("hidden_chats_lock_type_pattern"), GB.getString("hidden_chats_lock_type_pin"), GB.getString("hidden_chats_lock_type_finger")};
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(activity);
        builder.setItems(lockTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The which index follows the order of lockTypes: 0 pattern stores "locked", 1 PIN
                // stores "lockedpn", and 2 fingerprint stores "lockedfp". The fingerprint choice
                // never opens a screen, even when startLock is true.
                switch (which) {
                    case 0:
                        GB.setHiddenLockType("locked");
                        if (startLock){
                            Intent intent = new Intent(activity, PatternLockActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the Context given may not
                            // be an Activity, and starting an activity from a non-Activity context
                            // without it throws.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The extra uses the same GB.y555(225) string as both key and value;
                            // the "r" extra follows the same pattern.
                            intent.putExtra(GB.y555(225), GB.y555(225));
                            intent.putExtra("r", "r");
                            activity.startActivity(intent);
                        } break;
                    case 1:
                        GB.setHiddenLockType("lockedpn");
                        if (startLock){
                            Intent intent = new Intent(activity, PinActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } break;
                    case 2:
                        GB.setHiddenLockType("lockedfp");
                            break;
                    default:
                        break;
                }
            }
        });
        builder.create();
        builder.show();
    }
}
