/*
 * Keeps one recovery question and a hashed answer in private preferences, and checks typed answers
 * against the hash. Answers are trimmed and lowercased before hashing, both when stored and when
 * checked, so " Blue " later matches "blue". The setup dialog refuses to open unless an app lock
 * type is stored.
 */
package com.galnemex.youbasha.ui.lockV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.shp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class RecoveryQuestion {
    static final String QUESTION = "recovery_question";
    static final String ANSWER = "recovery_answer";

    private RecoveryQuestion() {
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters, two per byte.
     * LockScreen hashes its secrets with the same function, so changing it invalidates every
     * stored secret and answer.
     */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this branch is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }

    public static String getQuestion() {
        return shp.getStringPriv(QUESTION);
    }

    public static boolean isAnswer(String answer) {
        // Only the hash is stored, so the check re-hashes the normalised input and compares
        // strings; a null answer throws.
        return hash(answer.trim().toLowerCase()).equals(shp.getStringPriv(ANSWER));
    }

    public static AlertDialog.Builder setRecoveryQuestionDialog(Activity activity) {
        // Returns null instead of a builder when no app lock exists, so callers must check the
        // result before calling show().
        if (LockUtils.getAppLockType() == null) {
            Toast.makeText(activity, R.string.you_recovery_needs_lock, Toast.LENGTH_SHORT).show();
            return null;
        }
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        EditText question = new EditText(activity);
        question.setHint(R.string.you_recovery_question);
        // Prefills the current question so it can be edited; the answer field starts empty because
        // only its hash exists.
        question.setText(getQuestion());
        EditText answer = new EditText(activity);
        answer.setHint(R.string.you_recovery_answer);
        fields.addView(question);
        fields.addView(answer);
        return new CustomAlertDialogBuilder(activity)
                .setTitle(R.string.you_recovery_title)
                .setView(fields)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // If either field is empty the dialog closes without saving, and the previous
                    // pair stays in place.
                    if (question.getText().length() > 0 && answer.getText().length() > 0) {
                        // The question is stored exactly as typed; only the answer is normalised
                        // and hashed.
                        shp.setStringPriv(QUESTION, question.getText().toString());
                        shp.setStringPriv(ANSWER, hash(answer.getText().toString().trim().toLowerCase()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
