/*
 * Base activity for a lock screen that either sets up a new secret or checks an entered one;
 * subclasses supply only the input widget and how to read and clear it. onCreate reads LockOptions
 * from the intent extra, picks the chat id or the app-wide id, and builds the screen. onEntry then
 * runs either the setup flow (enter, confirm, store the hash and this lock class) or the check
 * flow (compare hashes, optionally remove the lock). On success it sets a result, opens the passed
 * intent or the home screen, and finishes; a correct recovery answer takes the same path after
 * clearing the lock.
 */
package com.galnemex.youbasha.ui.lockV2.locktypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnemex.HomeActivity;
import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.YoSettings.SecPrivacy;
import com.galnemex.youbasha.ui.lockV2.LockOptions;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.galnemex.youbasha.ui.lockV2.RecoveryQuestion;

import java.io.InputStream;

public abstract class LockScreen extends Activity {
    public static final String EXTRA_OPTIONS = yo.unscrambleString("").intern();

    /**
     * Both fields are set in onCreate before any input can arrive; every later method relies on
     * them being non-null.
     */
    LockOptions options;
    String jid;
    /**
     * Holds the first of the two setup entries in memory until the confirmation either matches or
     * mismatches.
     */
    private String firstEntry;
    private TextView title;

    abstract void addInput(FrameLayout container);

    abstract String takeEntry();

    /**
     * Same id rule as LockUtils.key with a different prefix, e.g. "abc@x" gives "lock_secret_abc".
     */
    static String secretKey(String jid) {
        int at = jid.indexOf('@');
        return "lock_secret_" + (at < 0 ? jid : jid.substring(0, at));
    }

    /**
     * Setup mode needs the options extra plus either a change-password request or no stored
     * secret; a launch without the extra is always a check.
     */
    boolean isSetup() {
        return getIntent().hasExtra(EXTRA_OPTIONS) && (options.isChangePass() || shp.getStringPriv(secretKey(jid)).isEmpty());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_lock);
        // A background that cannot be opened or decoded is skipped, and the default window
        // background stays.
        String background = shp.getStringPriv(SecPrivacy.LOCK_BACKGROUND_KEY);
        if (!background.isEmpty())
            try (InputStream picture = getContentResolver().openInputStream(Uri.parse(background))) {
                getWindow().setBackgroundDrawable(Drawable.createFromStream(picture, background));
            } catch (Exception ignored) {
            }
        options = new LockOptions(getIntent().getBundleExtra(EXTRA_OPTIONS));
        jid = options.getJID() == null ? LockUtils.APP_LOCK : options.getJID();
        // With no secret to check and no setup requested there is nothing to guard, so the screen
        // closes at once without setting a result.
        if (!isSetup() && shp.getStringPriv(secretKey(jid)).isEmpty()) {
            finish();
            return;
        }
        title = findViewById(R.id.you_lock_title);
        title.setText(isSetup() ? R.string.you_lock_new : R.string.you_lock_enter);
        addInput(findViewById(R.id.you_lock_input));
        // takeEntry also clears the input, so each press consumes what was typed.
        findViewById(R.id.you_lock_ok).setOnClickListener(v -> onEntry(takeEntry()));
        findViewById(R.id.you_lock_forgot).setOnClickListener(v -> showRecovery());
    }

    void onEntry(String entry) {
        // Empty entries are ignored; Pattern returns "" for fewer than four dots, so short
        // patterns never count.
        if (entry.isEmpty())
            return;
        if (isSetup()) {
            if (firstEntry == null) {
                firstEntry = entry;
                title.setText(R.string.you_lock_confirm);
            } else if (firstEntry.equals(entry)) {
                // The secret is stored only as a hash, and the class name recorded next lets
                // LockUtils find this same screen type later.
                shp.setStringPriv(secretKey(jid), RecoveryQuestion.hash(entry));
                LockUtils.changeLockForJID(jid, getClass().getName());
                success();
            } else {
                // A mismatch restarts setup from the first entry.
                firstEntry = null;
                title.setText(R.string.you_lock_new);
                Toast.makeText(this, R.string.you_lock_mismatch, Toast.LENGTH_SHORT).show();
            }
        } else if (RecoveryQuestion.hash(entry).equals(shp.getStringPriv(secretKey(jid)))) {
            // The lock is removed only after a correct entry when removal was requested.
            if (options.isDisableLock())
                removeLock();
            success();
        } else {
            Toast.makeText(this, R.string.you_lock_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    private void removeLock() {
        LockUtils.changeLockForJID(jid, null);
        shp.removePrivKey(secretKey(jid));
    }

    private void success() {
        // Conversation unlocks report jid.hashCode() as the result code; all others report -11.
        setResult(options.isConversation() ? jid.hashCode() : -11);
        Intent passed = options.getPassedIntent();
        // Without a passed intent, a launch that lacked the options extra goes to HomeActivity,
        // while one started with the extra simply finishes back to its caller.
        if (passed != null)
            startActivity(passed);
        else if (!getIntent().hasExtra(EXTRA_OPTIONS))
            startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void showRecovery() {
        String question = RecoveryQuestion.getQuestion();
        // Without a stored question there is nothing to recover with.
        if (question.isEmpty()) {
            Toast.makeText(this, R.string.you_recovery_none, Toast.LENGTH_SHORT).show();
            return;
        }
        EditText answer = new EditText(this);
        new CustomAlertDialogBuilder(this)
                .setTitle(question)
                .setView(answer)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (RecoveryQuestion.isAnswer(answer.getText().toString())) {
                        // A correct recovery answer always removes this id's lock and secret,
                        // whatever the options ask for.
                        removeLock();
                        success();
                    } else {
                        Toast.makeText(this, R.string.you_lock_wrong, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
