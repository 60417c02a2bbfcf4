/*
 * Security and privacy screen. onCreate binds five option views to SecPrivacyClickListener and
 * every key in you_sec_pref_keys to SecPrivacyPreferenceListener by position. It also binds the
 * enabled switch to SettingToggleListener and the scope group to SecPrivacyRadioListener. The
 * static handlers here open a lock-type picker or the configured lock screen, edit the private
 * privacy flags through a multi-choice dialog, or reset settings after confirmation. Toggling the
 * switch or resetting raises mustRestart.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.lockV2.LockOptions;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.galnemex.youbasha.ui.lockV2.locktypes.LockScreen;

public class SecPrivacy extends BasePreferenceActivity {

    /**
     * Private boolean preference behind the lock switch.
     */
    static final String ENABLED_KEY = yo.unscrambleString("").intern();
    /**
     * Private string preference holding the URI returned for the lock background.
     */
    public static final String LOCK_BACKGROUND_KEY = DialogActionListener.decryptString("").intern();
    /**
     * Six private boolean keys. Their order must match you_sec_privacy_labels, because the dialog
     * maps rows to keys by index.
     */
    static final String[] PRIVACY_KEYS = {yo.unscrambleString("").intern(), yo.unscrambleString("").intern(),
            yo.unscrambleString("").intern(), yo.unscrambleString("").intern(), yo.unscrambleString("").intern(),
            yo.unscrambleString("").intern()};

    /**
     * Index i is passed to the click listener, so reordering changes which handler an option runs.
     */
    private static final int[] OPTIONS = {R.id.you_sec_lock, R.id.you_sec_change, R.id.you_sec_recovery,
            R.id.you_sec_background, R.id.you_sec_unlock};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_sec_privacy);
        addPreferencesFromResource(R.xml.you_sec_privacy);
        for (int i = 0; i < OPTIONS.length; i++)
            findViewById(OPTIONS[i]).setOnClickListener(new SecPrivacyClickListener(this, i));
        String[] prefs = getResources().getStringArray(R.array.you_sec_pref_keys);
        // Every key in the array must name a preference on this screen, or findPreference returns
        // null and the call throws.
        for (int i = 0; i < prefs.length; i++)
            findPreference(prefs[i]).setOnPreferenceClickListener(new SecPrivacyPreferenceListener(this, i));
        CompoundButton enabled = findViewById(R.id.you_sec_enabled);
        // The switch state is set before its listener is attached, so showing the stored value
        // doesn't write it back or flag a restart.
        enabled.setChecked(shp.getBooleanPriv(ENABLED_KEY));
        enabled.setOnCheckedChangeListener(new SettingToggleListener(this, 0));
        ((RadioGroup) findViewById(R.id.you_sec_scope)).setOnCheckedChangeListener(new SecPrivacyRadioListener(this, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 777 with a result URI is stored; cancelled or empty results keep the
        // previous background.
        if (requestCode == 777 && resultCode == RESULT_OK && data != null && data.getData() != null)
            shp.setStringPriv(LOCK_BACKGROUND_KEY, data.getData().toString());
    }

    /**
     * If no app lock type is stored yet, shows the type picker with the same options instead of
     * starting a lock screen.
     */
    private static void openAppLock(SecPrivacy privacy, LockOptions options) {
        Class<?> type = LockUtils.getAppLockType();
        if (type == null)
            LockUtils.showAvailableLockTypes(privacy, options);
        else
            privacy.startActivity(new Intent(privacy, type).putExtra(LockScreen.EXTRA_OPTIONS, options.getBundle()));
    }

    /**
     * Always shows the picker, even when a type is already set, with change-password on for the
     * app lock.
     */
    public static void onFirstOptionClick(SecPrivacy privacy) {
        LockUtils.showAvailableLockTypes(privacy, new LockOptions().setJID(LockUtils.APP_LOCK).setChangePass(true));
    }

    /**
     * Goes straight to the configured lock screen with change-password on, or to the picker when
     * no type exists.
     */
    public static void onSecondOptionClick(SecPrivacy privacy) {
        openAppLock(privacy, new LockOptions().setJID(LockUtils.APP_LOCK).setChangePass(true));
    }

    /**
     * Does nothing when no lock type is set; otherwise opens the lock screen with the disable
     * flag.
     */
    public static void onLastOptionClick(SecPrivacy privacy) {
        if (LockUtils.getAppLockType() != null)
            openAppLock(privacy, new LockOptions().setJID(LockUtils.APP_LOCK).setDisableLock(true));
    }

    /**
     * Seeds each checkbox from its stored flag. The listener gets the same key array, so toggling
     * row i writes PRIVACY_KEYS[i]. OK only closes the dialog.
     */
    public static void onThirdPreferenceClick(SecPrivacy privacy) {
        boolean[] checked = new boolean[PRIVACY_KEYS.length];
        for (int i = 0; i < checked.length; i++)
            checked[i] = shp.getBooleanPriv(PRIVACY_KEYS[i]);
        new CustomAlertDialogBuilder(privacy)
                .setTitle(R.string.you_sec_privacy_options)
                .setMultiChoiceItems(R.array.you_sec_privacy_labels, checked, new SecPrivacyMultiChoiceListener(privacy, PRIVACY_KEYS))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Confirmation for a full reset; OK is handled by AG_Reset.INSTANCE.
     */
    public static void onFourthPreferenceClick(SecPrivacy privacy) {
        new CustomAlertDialogBuilder(privacy)
                .setTitle(R.string.you_sec_reset_all)
                .setMessage(R.string.you_sec_reset_all_confirm)
                .setPositiveButton(android.R.string.ok, AG_Reset.INSTANCE)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Confirmation for clearing the privacy flags; OK is handled by p_reset.INSTANCE.
     */
    public static void onLastPreferenceClick(SecPrivacy privacy) {
        new CustomAlertDialogBuilder(privacy)
                .setTitle(R.string.you_sec_reset_privacy)
                .setMessage(R.string.you_sec_reset_privacy_confirm)
                .setPositiveButton(android.R.string.ok, p_reset.INSTANCE)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Dialog callback: runs utils.resetMod, flags a restart and closes the dialog; the button
     * index is not consulted.
     */
    public static void ag_reset(DialogInterface dialog, int which) {
        utils.resetMod();
        BaseSettingsActivity.setMustRestart(true);
        dialog.dismiss();
    }

    /**
     * Writes false to every privacy key rather than removing it, so later reads see an explicit
     * off.
     */
    public static void agresetPriv(DialogInterface dialog, int which) {
        for (String key : PRIVACY_KEYS)
            shp.setBooleanPriv(key, false);
        BaseSettingsActivity.setMustRestart(true);
        dialog.dismiss();
    }

    public static void onRadioChecked(SecPrivacy privacy, int option, int id) {
    }

    /**
     * Persists the switch state and flags a restart.
     */
    public static void onSwitchChanged(SecPrivacy privacy, boolean checked) {
        shp.setBooleanPriv(ENABLED_KEY, checked);
        BaseSettingsActivity.setMustRestart(true);
    }
}
