/*
 * Keeps several accounts side by side in the app's data directory and switches between them by
 * moving folders. Each account has a numbered folder; the live data folders named in APP_DATA sit
 * at the root for the current account and are moved into the account's folder when it is parked.
 * accounts.properties at the root records the current id. A switch or add parks the current data,
 * brings in the target's, saves the new id and restarts the process.
 */
package com.SelviTro.accounts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.SelviTro.accounts.views.AccountRow;
import com.galnemex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Accounts of this app. Each account has a folder named by its id under the app's data folder; the
 * folders of the account in use are in place, those of the others are parked in their account
 * folder. An account folder may hold "account.properties" (name, phone) and "picture".
 */
public class AccountsManager {

    /**
     * Root-level data folders that belong to one account and move with it.
     */
    static final String[] APP_DATA = {"databases", "shared_prefs", "files"};

    private final Context context;
    /**
     * The app's data directory; account folders and accounts.properties live directly under it.
     */
    private final File root;

    public AccountsManager(Context context) {
        this.context = context;
        this.root = new File(Utils.getApplicationPath(context));
        // On first use with no account folders, folder 1 is created and made current, so there is
        // always at least one account.
        if (getAccounts().isEmpty()) {
            getFolder(1).mkdirs();
            setCurrentId(1);
        }
    }

    public static class Account {
        private final int id;
        private final String name;
        private final String phoneNumber;
        private final Drawable profilePicture;

        Account(int id, String name, String phoneNumber, Drawable profilePicture) {
            this.id = id;
            this.name = name;
            this.phoneNumber = phoneNumber;
            this.profilePicture = profilePicture;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public Drawable getProfilePicture() {
            return profilePicture;
        }
    }

    /**
     * The folder is not created here; callers call mkdirs when needed.
     */
    public File getFolder(int id) {
        return new File(root, String.valueOf(id));
    }

    public List getAccounts() {
        List<Account> accounts = new ArrayList<>();
        // Ids run from 1 to the highest numeric name, and gaps from deleted folders are skipped,
        // e.g. folders 1 and 3 yield two accounts.
        for (int id = 1; id <= lastId(); id++) {
            // A numeric name that is a plain file, not a directory, is not an account.
            if (getFolder(id).isDirectory()) {
                accounts.add(load(id));
            }
        }
        return accounts;
    }

    /**
     * Returns the highest all-digit entry name under root, or 0 if there are none or the directory
     * cannot be listed.
     */
    private int lastId() {
        int last = 0;
        String[] names = root.list();
        if (names != null) {
            for (String name : names) {
                // At most 9 digits, so parseInt never overflows: 999999999 is below
                // Integer.MAX_VALUE.
                if (name.matches("\\d{1,9}")) {
                    last = Math.max(last, Integer.parseInt(name));
                }
            }
        }
        return last;
    }

    /**
     * Missing or unreadable account.properties leaves name and phone null; a missing picture gives
     * a null Drawable.
     */
    private Account load(int id) {
        File folder = getFolder(id);
        Properties info = new Properties();
        File file = new File(folder, "account.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                info.load(in);
            } catch (IOException ignored) {
            }
        }
        File picture = new File(folder, "picture");
        return new Account(id, info.getProperty("name"), info.getProperty("phone"),
                picture.exists() ? Drawable.createFromPath(picture.getPath()) : null);
    }

    public int getCurrentId() {
        Properties state = new Properties();
        try (InputStream in = new FileInputStream(new File(root, "accounts.properties"))) {
            state.load(in);
        } catch (IOException ignored) {
        }
        // Defaults to account 1 if the file is missing or unreadable; a non-numeric value would
        // throw NumberFormatException.
        return Integer.parseInt(state.getProperty("current", "1"));
    }

    /**
     * Overwrites the whole file with just the current key; a write failure is ignored and the old
     * id stays.
     */
    private void setCurrentId(int id) {
        Properties state = new Properties();
        state.setProperty("current", String.valueOf(id));
        try (OutputStream out = new FileOutputStream(new File(root, "accounts.properties"))) {
            state.store(out, null);
        } catch (IOException ignored) {
        }
    }

    /**
     * Moves each live data folder into the account's folder, creating that folder first so the
     * renames have a target.
     */
    private void park(int id) {
        File folder = getFolder(id);
        folder.mkdirs();
        for (String name : APP_DATA) {
            File live = new File(root, name);
            if (live.exists()) {
                live.renameTo(new File(folder, name));
            }
        }
    }

    /**
     * Moves the account's parked data folders back to the root; folders the account never had are
     * left absent, so the app starts them empty.
     */
    private void bringIn(int id) {
        for (String name : APP_DATA) {
            File parked = new File(getFolder(id), name);
            if (parked.exists()) {
                parked.renameTo(new File(root, name));
            }
        }
    }

    /**
     * Order matters: parking first empties the root slots so bringIn's renames have free targets,
     * and the new id is saved before the restart so the next launch reads it.
     */
    public void switchToAccount(Account account) {
        int current = getCurrentId();
        // Switching to the current account would park and bring back the same data, so it returns
        // early.
        if (account.getId() == current) {
            return;
        }
        park(current);
        bringIn(account.getId());
        setCurrentId(account.getId());
        // The process exits here, so nothing after this call runs.
        Utils.Restart(context);
    }

    public void addAccount() {
        // One past the highest existing folder, e.g. folders 1 and 3 give id 4, so a gap's id is
        // never reused.
        int id = lastId() + 1;
        // Parks the current data; the new account's folder is empty, so after the restart the app
        // finds no data folders at the root and starts fresh.
        park(getCurrentId());
        getFolder(id).mkdirs();
        setCurrentId(id);
        Utils.Restart(context);
    }

    /**
     * Builds one AccountRow per account in a vertical list inside a ScrollView, so long lists
     * scroll within the dialog.
     */
    public void showAccountsList(Activity activity) {
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (Object account : getAccounts()) {
            AccountRow row = new AccountRow(activity);
            row.setAccount((Account) account);
            rows.addView(row);
        }
        ScrollView list = new ScrollView(activity);
        list.addView(rows);
        // The cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.accounts_title)
                .setView(list)
                .setPositiveButton(R.string.add_account, new AddAccountListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Runs addAccount on the manager that built the dialog.
     */
    static class AddAccountListener implements DialogInterface.OnClickListener {
        private final AccountsManager owner;

        AddAccountListener(AccountsManager owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            owner.addAccount();
        }
    }
}
