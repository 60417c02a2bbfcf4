/*
 * Builder-style wrapper around a private Bundle that carries lock-screen settings between
 * activities. Setters store values under fixed string keys and return this for chaining, and
 * getters read the same keys back. getBundle hands out the field itself, so later setter calls are
 * visible through a Bundle obtained earlier.
 */
package com.galnemex.youbasha.ui.lockV2;

import android.content.Intent;
import android.os.Bundle;

public class LockOptions {
    private final Bundle bundle = new Bundle();

    public LockOptions() {
    }

    /**
     * Copies every entry of the given Bundle. A null Bundle gives empty options, so every boolean
     * getter returns false and getJID and getPassedIntent return null.
     */
    public LockOptions(Bundle options) {
        if (options != null)
            bundle.putAll(options);
    }

    public Intent getPassedIntent() {
        return bundle.getParcelable("passed_intent");
    }

    public boolean isChangePass() {
        return bundle.getBoolean("change_pass");
    }

    public boolean isConversation() {
        return bundle.getBoolean("conversation");
    }

    public boolean isDisableLock() {
        return bundle.getBoolean("disable_lock");
    }

    /**
     * Only the passed intent is set; every other option stays unset and reads as false or null.
     */
    public LockOptions(Intent passedIntent) {
        setPassedIntent(passedIntent);
    }

    public LockOptions setJID(String jid) {
        bundle.putString("jid", jid);
        return this;
    }

    public String getJID() {
        return bundle.getString("jid");
    }

    public LockOptions setPassedIntent(Intent intent) {
        bundle.putParcelable("passed_intent", intent);
        return this;
    }

    public LockOptions setJustCloseAfterSuccess(boolean b) {
        bundle.putBoolean("just_close", b);
        return this;
    }

    public LockOptions setFingerprintBlackBack(boolean b) {
        bundle.putBoolean("fingerprint_black", b);
        return this;
    }

    public LockOptions setChangePass(boolean b) {
        bundle.putBoolean("change_pass", b);
        return this;
    }

    public LockOptions setDisableLock(boolean b) {
        bundle.putBoolean("disable_lock", b);
        return this;
    }

    public LockOptions setConversation(boolean b) {
        bundle.putBoolean("conversation", b);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
