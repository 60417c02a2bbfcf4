/*
 * Records which lock screen class guards each chat, or the whole app under the id "app". The
 * record is a fully qualified class name in a private string preference, keyed by the part of the
 * id before '@'. Lookups turn that name back into a Class by reflection. showAvailableLockTypes
 * offers the three lock kinds in a dialog and passes the options to the click handler.
 */
package com.galnemex.youbasha.ui.lockV2;

import android.app.Activity;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.shp;
import com.galnemex.youbasha.ui.YoSettings.ChoiceDispatchClickListener;

public final class LockUtils {
    public static final String APP_LOCK = "app";

    private LockUtils() {
    }

    /**
     * Example: "abc@x" gives "lock_type_abc" and "app" gives "lock_type_app". Dropping the '@'
     * suffix means ids that differ only after '@' share one key.
     */
    private static String key(String jid) {
        int at = jid.indexOf('@');
        return "lock_type_" + (at < 0 ? jid : jid.substring(0, at));
    }

    public static Class getAppLockType() {
        return getLockTypeByJID(APP_LOCK);
    }

    /**
     * An empty stored name and a name that no longer loads as a class both give null, which every
     * caller treats as unlocked.
     */
    public static Class getLockTypeByJID(String jid) {
        String type = shp.getStringPriv(key(jid));
        if (type.isEmpty())
            return null;
        try {
            return Class.forName(type);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean isJIDLocked(String jid) {
        return jid != null && getLockTypeByJID(jid) != null;
    }

    /**
     * Passing null removes the entry, so isJIDLocked turns false for that id.
     */
    public static void changeLockForJID(String jid, String type) {
        if (type == null)
            shp.removePrivKey(key(jid));
        else
            shp.setStringPriv(key(jid), type);
    }

    public static void showAvailableLockTypes(Activity act, LockOptions opts) {
        CharSequence[] types = {
                act.getString(R.string.lock_type_pattern),
                act.getString(R.string.lock_type_pin),
                act.getString(R.string.lock_type_fingerprint)
        };
        // Items are listed as pattern, pin, fingerprint, and this order fixes the index the click
        // listener receives.
        new CustomAlertDialogBuilder(act)
                .setTitle(R.string.lock_type_title)
                .setItems(types, new ChoiceDispatchClickListener(act, opts.getBundle(), opts, 1))
                .show();
    }
}
