/*
 * a() switches on the action code given at construction and builds the chat link from arg through
 * chatLink. It then either offers the link through a chooser, sends it straight into this package,
 * or puts it on the clipboard. o() answers one query about storage access, decided by platform
 * level. owner must be a Context for a() and an Activity for o(71), and arg must be a jid String
 * for the link actions. An unknown code does nothing in a() and gives null from o().
 */
package com.gb.atnfas;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

/**
 * Numbered actions on a chat: 533 shares the chat's link, 759 shares it into this app, 317 copies
 * it; o(71) tells whether storage access is granted.
 */
public class uif {

    private final Object owner;
    private final Integer action;
    private final Object arg;

    public uif(Object owner, Integer action, Object arg) {
        this.owner = owner;
        this.action = action;
        this.arg = arg;
    }

    public uif(Object owner, Integer action) {
        this(owner, action, null);
    }

    /**
     * The link is the configured base string followed by the jid as GB.stripUserServer returns it.
     * The cast throws ClassCastException when arg is not a String.
     */
    static String chatLink(Object jid) {
        return GB.getString("chat_link_base", GB.getContext()) + GB.stripUserServer((String) jid);
    }

    public void a() {
        Context context = (Context) owner;
        // Switching on the boxed action unboxes it, so a null action throws NullPointerException.
        switch (action) {
            case 533: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, chatLink(arg));
                // createChooser lets the user pick the receiving app, and GB's share string
                // becomes the chooser title.
                context.startActivity(Intent.createChooser(intent, GB.getString(context, GB.share())));
                break;
            }
            case 759: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // setPackage limits delivery to this app's own activities, so no chooser appears
                // and the intent is started directly.
                intent.setPackage(context.getPackageName());
                intent.putExtra(Intent.EXTRA_TEXT, chatLink(arg));
                context.startActivity(intent);
                break;
            }
            case 317: {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(GB.getString(context, GB.copy_link()), chatLink(arg)));
                Toast.makeText(context, GB.getString(context, GB.copypassdone()), Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

    public Object o(int code) {
        switch (code) {
            case 71:
                // From API 30 on, all-files access is what counts, so
                // Environment.isExternalStorageManager answers instead of the storage permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                // On API 23 to 29 the runtime WRITE_EXTERNAL_STORAGE grant decides, and owner has
                // to be an Activity for this cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return ((Activity) owner).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                }
                // Below API 23 permissions are granted at install time, so access is reported as
                // granted.
                return true;
            default:
                // Any other code yields null, so a caller that unboxes the result as Boolean can
                // only pass 71.
                return null;
        }
    }
}
