/*
 * Shows one account as a list row and offers dialogs to switch to it or delete its data. Every
 * constructor runs init, which inflates the row layout into this view, so setAccount can find the
 * name, phone and picture views inside it. setAccount binds the account and attaches a click
 * listener. showOptionsDialog and showConfirmDialog build dialogs whose button listeners receive
 * this row and the account. deleteAccount removes that account's folder under accountsFolder and
 * restarts the app.
 */
package com.SelviTro.accounts.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SelviTro.accounts.AccountsManager;
import com.SelviTro.accounts.Utils;
import com.galnemex.core.yo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class AccountRow extends RelativeLayout {
    Context mContext;
    /**
     * The account most recently bound by setAccount; it is null until setAccount runs.
     */
    AccountsManager.Account mAccount;

    /**
     * Evaluated after the superclass constructor and before init, from the application path of
     * yo.getCtx() rather than the constructor's context. deleteAccount appends a separator and an
     * account id to it.
     */
    private final String accountsFolder = Utils.getApplicationPath(yo.getCtx()) + decryptString("").intern();

    private void init(Context context) {
        mContext = context;
        // Passing this as parent with attachToRoot true adds the inflated views as children of the
        // row, which the findViewById calls in setAccount depend on.
        LayoutInflater.from(mContext)
                .inflate(yo.getID(decryptString("").intern(), decryptString("").intern()), this, true);
    }

    public AccountRow(Context context) {
        super(context);
        init(context);
    }

    public AccountRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccountRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AccountRow(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Uses the same scheme as EULA.decryptString with its own keys. Positions 0 to 2 of each group
     * of four are XORed with the low 16 bits 0x3A95, 0xE5A9 and 0xA4FF, and position 3 is bitwise
     * inverted.
     */
    private static String decryptString(String encrypted) {
        StringBuilder result = new StringBuilder();
        final char[] chars = encrypted.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    result.append((char) (chars[i] ^ 0x33a95));
                    break;
                case 1:
                    result.append((char) (chars[i] ^ 0x581be5a9));
                    break;
                case 2:
                    result.append((char) (chars[i] ^ 0x1bdda4ff));
                    break;
                default:
                    result.append((char) ~chars[i]);
                    break;
            }
        }

        return result.toString();
    }

    /**
     * Only the key's low byte 0x07 survives the masks, so each byte of num is XORed with 0x07. For
     * example, 0x00000010 becomes 0x07070717.
     */
    private static int xorBytesOfInt(int num) {
        //Convert int to int[] bytes
        int[] ArrayBytes = new int[4];
        ArrayBytes[3] = (num >> 24) & 0xFF;
        ArrayBytes[2] = (num >> 16) & 0xFF;
        ArrayBytes[1] = (num >> 8) & 0xFF;
        ArrayBytes[0] = num & 0xFF;

        //xor int[] elements of bytes
        for (int i = 0; i < ArrayBytes.length; i++) {
            ArrayBytes[i] = ArrayBytes[i] ^ 0x43e39707;
        }

        //convert int[] to int
        num = (ArrayBytes[0] & 0xFF) | ((ArrayBytes[1] & 0xFF) << 8) |
                ((ArrayBytes[2] & 0xFF) << 16) | ((ArrayBytes[3] & 0xFF) << 24);

        return num;
    }

    ///  Dialogs Confirm
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Has the (DialogInterface, int) shape of a dialog click callback and delegates the switch to
     * the shared accounts manager from Utils.
     */
    static void switchToAccount(AccountsManager.Account account, DialogInterface dialog, int which) {
        Utils.getAccountsManager().switchToAccount(account);
    }

    public void showConfirmDialog(final AccountsManager.Account account, DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(yo.getString(decryptString("").intern()));
        builder.setMessage(yo.getString(decryptString("").intern()));

        DialogInterface.OnClickListener mPositive = new DeleteAccountListener(this, account);

        // A shared singleton instance, so no new listener is created for each dialog.
        DialogInterface.OnClickListener mNegative = DismissClickListener.INSTANCE;

        builder.setPositiveButton(yo.getString(decryptString("").intern()), mPositive);
        // The negative label comes from the platform string android.R.string.no rather than a
        // yo.getString lookup.
        builder.setNegativeButton(android.R.string.no, mNegative);

        AlertDialog confirm = builder.create();

        confirm.show();
    }

    ///  Dialogs Options
    public void showOptionsDialog(final AccountsManager.Account account, final View v) {
        // The row is also made clickable by setOnClickListener in setAccount.
        AccountRow.this.setClickable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(yo.getString(decryptString("").intern()));
        builder.setMessage(yo.getString(decryptString("").intern()));

        DialogInterface.OnClickListener mPositive = new SwitchAccountListener(account);
        // Delete sits on the neutral button beside the positive switch button, so this dialog has
        // no negative button.
        DialogInterface.OnClickListener mNeutral = new ConfirmDeleteListener(this, account);

        builder.setPositiveButton(yo.getString(decryptString("").intern()), mPositive);
        builder.setNeutralButton(yo.getString(decryptString("").intern()), mNeutral);

        AlertDialog options = builder.create();

        options.show();
    }

    ///  Set Account
    public void setAccount(AccountsManager.Account account) {
        TextView name = findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
        TextView phone = findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
        CircleImageView picture = findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));

        String profileName = account.getName();
        // An empty name is treated like a missing one, and both fall back to the default name
        // string.
        if (profileName == null || profileName.contentEquals("")) {
            profileName = decryptString("").intern();
        }

        Drawable profilePicture = account.getProfilePicture();
        // A missing picture is replaced by a drawable resource resolved through yo.getID.
        if (profilePicture == null) {
            profilePicture = mContext.getResources().getDrawable(yo.getID(decryptString("").intern(), decryptString("").intern()));
        }

        name.setText(profileName);

        //Bind phone number
        phone.setText(account.getPhoneNumber());

        //Bind image
        picture.setImageDrawable(profilePicture);

        // Assigned only after the views are filled, so mAccount matches what the row displays.
        mAccount = account;

        //Events
        AccountRow.this.setOnClickListener(new AccountOptionsListener(this, account));
    }

    public void deleteAccount(AccountsManager.Account account, DialogInterface dialog, int which) {
        // Linear search by id. getAccounts() is fetched again on each pass, and its elements are
        // cast to Account.
        for (int x = 0; x < Utils.getAccountsManager().getAccounts().size(); x++) {
            if (((AccountsManager.Account) Utils.getAccountsManager().getAccounts().get(x)).getId() == account.getId()) {
                try {
                    //Delete Folder Accounts
                    FileUtils.deleteDirectory(new File(accountsFolder + File.separator + ((AccountsManager.Account) Utils.getAccountsManager().getAccounts().get(x)).getId()));
                    //Restart App
                    Utils.Restart(mContext);
                } catch (IOException e) {
                    // If deletion throws IOException, Utils.Restart is skipped because it follows
                    // the delete inside the try.
                    e.printStackTrace();
                }
                // Returning at the first match deletes at most one folder, and the toast below is
                // shown only when no account has this id.
                return;
            }
        }
        Toast.makeText(mContext, decryptString("").intern(), Toast.LENGTH_SHORT).show();
    }
}
