/*
 * Holds the process-wide AccountsManager and offers helpers for the data directory path and a full
 * app restart. initAccounts must run before getAccountsManager, which otherwise returns null.
 */
package com.SelviTro.accounts;

import android.content.Context;
import android.content.Intent;

public class Utils {

    /**
     * Set only by initAccounts; each call replaces it with a new manager.
     */
    private static AccountsManager accountsManager;

    public static void initAccounts(Context context) {
        accountsManager = new AccountsManager(context);
    }

    public static AccountsManager getAccountsManager() {
        return accountsManager;
    }

    /**
     * The app's private data directory, used as the account root.
     */
    public static String getApplicationPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static void Restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is needed to start from a non-Activity context, and CLEAR_TASK drops the old
        // activity stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Ends the process right after the launch request, so the next start reloads all state
        // from the moved folders.
        Runtime.getRuntime().exit(0);
    }
}
