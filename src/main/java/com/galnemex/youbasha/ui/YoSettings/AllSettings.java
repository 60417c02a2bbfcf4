/*
 * Main settings hub activity. attachBaseContext and onCreate make sure yo has a context. onCreate
 * then reads a launch flag from the intent, updates a year-keyed day counter in private
 * preferences, may show a dialog, and wires each menu entry view to a listener carrying an index.
 * onBackPressed uses the launch flag and the inherited mustRestart flag to either call restartHome
 * or start the locked activity class or HomeActivity and then finish.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galnemex.HomeActivity;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.dobhac;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.app;
import com.galnemex.yo.autoschedreply.DismissDialogListener;

import java.util.Calendar;

public class AllSettings extends BaseSettingsActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays false unless the launching intent carries the extra read in onCreate. onBackPressed
     * uses it to choose the locked activity class over HomeActivity.
     */
    private boolean launchedFromExternal = false;

    // Decodes an obfuscated string by xor-ing each char with a key chosen by its position.
    private static String decodeString(String input) {
        StringBuilder decodedString = new StringBuilder();
        char[] charArray = input.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            // The cast keeps only 16 bits of each key, so index 0 XORs with 0x4D1E and index 2
            // with 0x2789. Chars at index 3 modulo 4 are complemented.
            switch (i % 4) {
                case 0:
                    decodedString.append((char) (charArray[i] ^ 0x24d1e));
                    break;
                case 1:
                    decodedString.append((char) (charArray[i] ^ 0x569efe4f));
                    break;
                case 2:
                    decodedString.append((char) (charArray[i] ^ 0x43d32789));
                    break;
                default:
                    decodedString.append((char) ~charArray[i]);
                    break;
            }
        }
        return decodedString.toString();
    }

    // Decodes an obfuscated int by xor-ing each of its bytes.
    private static int decodeInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int i = 0; i < bytes.length; i++) {
            // After masking, only 0xE3 from this key takes effect, so input 0 becomes 0xE3E3E3E3.
            bytes[i] ^= 0x8bd685e3;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Setup and setLanguage run before super.attachBaseContext, and only when no context
        // exists yet, so an existing context is not replaced.
        if (yo.getCtx() == null) {
            yo.yo(newBase);
            yo.setLanguage();
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Exceptions from finishing the stored home activity are swallowed so the navigation below
        // still runs.
        try {
            if (yo.Homeac != null)
                yo.Homeac.finish();
        } catch (Exception e) {
        }

        // When a restart is pending, yo.rebootYo replaces starting a new home screen, and this
        // activity is not explicitly finished on that path.
        if (mustRestart) {
            restartHome();
        } else {
            Class<?> targetClass = launchedFromExternal ?
                    yo.getLockedActivityClass() : HomeActivity.class;

            startActivity(new Intent(this, targetClass));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This covers a context that is still null even after attachBaseContext, and unlike that
        // method it does not call setLanguage.
        if (yo.getCtx() == null) {
            yo.yo(this);
        }

        // The extra is read only when present, and getBooleanExtra falls back to false if the
        // stored value is not a boolean.
        if (getIntent() != null && getIntent().hasExtra(dobhac.getString(9056003654305336937L))) {
            launchedFromExternal = getIntent().getBooleanExtra(dobhac.getString(9056003589880827497L), false);
        }

        // Closes the app when no HTTP client is available.
        try {
            // finishAffinity only schedules the activities to close, so the rest of onCreate still
            // runs; an exception from the client lookup is ignored and closes nothing.
            if (app.getOkHttpClient() == null)
                finishAffinity();
        } catch (Exception e) {
        }

        setContentView(yo.getID(dobhac.getString(9056003542636187241L), dobhac.getString(9056003491096579689L)));

        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        int currentYear = cal.get(Calendar.YEAR);
        // Appending the year gives each year its own key, so DAY_OF_YEAR values from different
        // years are never subtracted from each other.
        String lastReminderKey = dobhac.getString(9056003130319326825L) + currentYear;

        // This flag is read before the update block below, so the dialog decision uses the value
        // as it stood at this point.
        boolean reminderDismissed = shp.getBooleanPriv(dobhac.getString(9056003117434424937L));
        int lastReminderDay = shp.getIntPriv(lastReminderKey);

        // Example: with a stored day of 100, day 110 gives 10 > 8, so a flag is set and 110 is
        // stored; day 105 gives 5 and changes nothing.
        if (currentDay - lastReminderDay > 8 &&
                !shp.getBooleanPriv(dobhac.getString(9056003065894817385L))) {
            shp.setBooleanPriv(dobhac.getString(9056002979995471465L), true);
            shp.setIntPriv(lastReminderKey, currentDay);
        }

        if (!reminderDismissed) {
            // A flag is set to false before the dialog shows. OK hands off to DialogActionListener
            // with index 1, and Cancel to DismissDialogListener with 3.
            shp.setBooleanPriv(dobhac.getString(9056002928455863913L), false);
            new CustomAlertDialogBuilder(this)
                    .setTitle(yo.getString(
                            decodeString(""

                    ).intern())).setMessage(yo.getString(
                           decodeString("").intern())).setPositiveButton(android.R.string.ok, new DialogActionListener(this, 1))
                    .setNegativeButton(android.R.string.cancel, new DismissDialogListener(3))
                    .show();
        }

        // Each entry is found by id and given a listener built from this activity, the view and an
        // index. gold receives 0, 1, 2, 3 and 6, goldapps receives 0, and
        // SettingsNavigationListener receives 0 through 7 across its eight entries.
        View goldenAppsEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        goldenAppsEntry.setOnClickListener(new
                goldapps(this, goldenAppsEntry, 0));

        View secPrivacyEntry = findViewById(yo.getID(
               decodeString("").intern(), decodeString("").intern()
        ));
        secPrivacyEntry.setOnClickListener(new SettingsNavigationListener(this,
               secPrivacyEntry, 0));

        View themesEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        themesEntry.setOnClickListener(new
                SettingsNavigationListener(this, themesEntry, 1));

        View universalEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        universalEntry.setOnClickListener(new
                SettingsNavigationListener(this, universalEntry, 2));

        View homeEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        homeEntry.setOnClickListener(new
                SettingsNavigationListener(this, homeEntry, 3));

        View convoEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        convoEntry.setOnClickListener(new
                SettingsNavigationListener(this, convoEntry, 4));

        View widgetEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        widgetEntry.setOnClickListener(new
                SettingsNavigationListener(this, widgetEntry, 5));

        View agNotEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        agNotEntry.setOnClickListener(new
                gold(this, agNotEntry, 3));

        View agMediaEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        agMediaEntry.setOnClickListener(new
                gold(this, agMediaEntry, 2));

        View agEffectEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        agEffectEntry.setOnClickListener(new
                gold(this, agEffectEntry, 1));

        View backupRestoreEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        backupRestoreEntry.setOnClickListener(new
                gold(this, backupRestoreEntry, 0));

        View clearEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        clearEntry.setOnClickListener(new
                gold(this, clearEntry, 6));

        View updatesEntry = findViewById(
                yo.getID(decodeString("").intern(), decodeString("").intern()
        ));
        updatesEntry.setOnClickListener(new SettingsNavigationListener(this,
                updatesEntry, 6));

        View aboutEntry = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        aboutEntry.setOnClickListener(new
                SettingsNavigationListener(this, aboutEntry, 7));

        // This view gets a SettingsLinkClickListener with index 1 and is not kept in a local
        // variable.
        findViewById(yo.getID(decodeString(
             ""

        ).intern(), decodeString("").intern()))
                .setOnClickListener(new SettingsLinkClickListener(this, 1));

        // The toolbar title is set last, after every entry is wired, from a name resolved by
        // yo.getString.
        Toolbar toolbar = findViewById(
               yo.getID(decodeString("").intern(), decodeString("").intern()
                ));
        toolbar.setTitle(yo.getString(
                decodeString(""


        ).intern()));

    }

    public void restartHome() {
        // onBackPressed calls this when mustRestart is set, and the whole restart is left to
        // yo.rebootYo.
        yo.rebootYo();
    }
}
