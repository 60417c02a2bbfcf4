/*
 * Gathers static helpers for a messaging client: resource lookups by name in the running package,
 * getters and setters on the default SharedPreferences, error-level logging, toasts, and features
 * built on top of them. Two flows share state through preferences. showTypingToast and
 * showTypingNotice limit the typing toast for each chat using the keys type_toast_jid and
 * type_toast_time. ji stores pairs of message id and number in the alert_read_pref file, and lk
 * later reads and removes a pair to post a single read notification. Most helpers get their
 * Context from getContext, so they need yo.getCtx() to return a live context.
 */
package com.gb.atnfas;

import X.AppComponent;
import X.ComponentLocator;
import X.Contact;
import X.ContactManager;
import X.JidConverter;
import X.NotificationPoster;
import X.PermissionHelper;
import X.RemoteMessageKey;
import X.SelectedMessage;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.SelviTro.accounts.Utils;
import com.galnemex.Conversation;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.gb.atnfas.settings.BaseCompatSettings;
import com.talnonor.gold.GoldInfo;
import com.whatsapp.jid.Jid;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

public class GB {
    
    /**
     * getIdentifier returns 0 for an unknown name, and getString(Context, int) with 0 throws
     * Resources.NotFoundException, so a misspelled name fails here rather than returning an empty
     * string.
     */
    public static String getString(String name, Context context) {
        final int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return getString(context, id);
    }

    /**
     * Returns 0 when the package has no drawable with that name.
     */
    public static int getdrawable(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Context getContext() {
        return yo.getCtx();
    }

    /**
     * Adds one to the id before passing it to uid, so y555(192) builds the same uid(null, 193)
     * that showTypingNotice builds.
     */
    public static String y555(int id) {
        return new uid(null, id + 1).b();
    }

    /**
     * Both branches look up the same string resource, and an id that doesn't exist throws in
     * either branch.
     */
    public static String getString(Context activity, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.getString(id);
        } else
            return activity.getResources().getString(id);
    }

    /**
     * With value true, the logged message is "kkkkk/true".
     */
    public static void fffff(boolean value) {
        printLog("kkkkk/" + value);
    }

    /**
     * Goes through getID with the global context, so a null context gives 0 instead of throwing.
     */
    private static int getResourceId(String name, String defType) {
        return getID(name, defType, yo.getCtx());
    }

    /**
     * Unlike getResourceId, this calls getContext twice and has no null check.
     */
    public static int getStr(String name) {
        return getContext().getResources().getIdentifier(name, "string", getContext().getPackageName());
    }

    /**
     * These named lookups return 0 when the resource is absent, and callers such as bu pass the id
     * straight to getString(Context, int), which throws on 0.
     */
    public static int share() {
        return getResourceId("share_link", "string");
    }

    public static int shareToWA() {
        return getResourceId("share_to_wa", "string");
    }

    public static int copy_link() {
        return getResourceId("copy_link", "string");
    }

    public static int copypassdone() {
        return getResourceId("copypassdone", "string");
    }

    public static int z10() {
        return getStr("alert_read_notification_chat");
    }

    public static int z8() {
        return getStr("alert_read_menu_chat");
    }

    /**
     * z9 and conversation_name_is_composing resolve the same name str08ef, but only the second one
     * returns 0 on a null context instead of throwing.
     */
    public static int z9() {
        return getStr("str08ef");
    }

    public static int conversation_name_is_composing() {
        return getResourceId("str08ef", "string");
    }

    /**
     * A null context and an unknown name both give 0, so a caller cannot tell them apart.
     */
    public static int getID(String name, String defType, Context context) {
        if (context == null)
            return 0;
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    // Unused byte-wise XOR helper.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x5a6fe3b2;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    /**
     * x must be a Context, or the cast throws ClassCastException. Both x and y are passed on
     * untouched to uif for the chosen action.
     */
    public static void bu(Object x, Object y) {
        final Context context = (Context) x;
        // The order of this array sets the item indices that onClick below tests: 0 share link, 1
        // share to WA, 2 copy link.
        String[] options = new String[]{getString(context, share()), getString(context, shareToWA()), getString(context, copy_link())};
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(context);
        dialogBuilder.setItems(options, new DialogInterface.OnClickListener() {
            // Unused byte-wise XOR helper.
            private static int xorBytes(int value) {
                int[] bytes = new int[4];
                bytes[3] = value >> 24 & 0xff;
                bytes[2] = value >> 16 & 0xff;
                bytes[1] = value >> 8 & 0xff;
                bytes[0] = value & 0xff;
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= 0x7db9da1;
                }
                return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each index maps to a fixed code for uif (0 to 533, 1 to 759, 2 to 317), and any
                // other index does nothing. Reordering options means reordering these branches
                // too.
                if (which == 0) {

                    new uif(x, Integer.valueOf(533), y).a();
                } else if (which == 1) {
                    new uif(x, Integer.valueOf(759), y).a();
                } else if (which == 2) {
                    new uif(x, Integer.valueOf(317), y).a();
                }
            }
        });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    /**
     * A missing key reads as an empty string, and isPasscodeSet and showTypingToast depend on
     * that.
     */
    public static String getSharedString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String GBWA1() {
        return getContext().getPackageName();
    }

    /**
     * apply() writes to disk in the background, but reads in the same process see the new value
     * right away.
     */
    public static void setSharedString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Null messages are dropped. Any other message is logged with the package name as the title.
     */
    public static void printLog(String msg) {
        if (msg != null) {
            u(GBWA1(), msg);
        }
    }

    public static void Log() {

    }

    /**
     * Logs at error level with the tag "/" + package + "= " + title, so with package p and title t
     * the tag is "/p= t".
     */
    public static void u(String title, String msg) {
        Log.e("/" + GBWA1() + "= " + title, msg);
    }

    static String stripUserServer(String rawJid) {
        try {
            if (rawJid.contains("@s.whatsapp.net")) {
                return rawJid.replace("@s.whatsapp.net", "");
            } else return rawJid;
        } catch (Exception e) {
            return rawJid;
        }
    }

    /**
     * The fallback is returned only when the key is absent. A value stored under the key with
     * another type throws ClassCastException.
     */
    public static long getSharedLong(Context context, String key, long fallback) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, fallback);
    }

    public static void setSharedLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    // Shows the typing toast at most once per 30 seconds for the same chat.
    public static void showTypingToast(Jid jid) {
        // A different chat skips the timer and shows the toast at once. For the same chat, a toast
        // recorded at 1000 ms is shown again only once the clock passes 31000 ms. The time and
        // chat are recorded only when showTypingNotice actually queues a toast.
        if (getSharedString(getContext(), "type_toast_jid").equals(jid.getRawString())) {
            if (getSharedLong(getContext(), "type_toast_time", 0) + 30000 < System.currentTimeMillis()) {
                printLog("GBToast/showTypingToast/");
                showTypingNotice(jid);
            }
        } else {
            showTypingNotice(jid);
        }
    }

    public static void fff(final String text) {
        // Posting to the main looper lets callers on any thread show a toast, because Toast must
        // be created on a thread with a looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Unused byte-wise XOR helper.
            private static int xorBytes(int value) {
                int[] bytes = new int[4];
                bytes[3] = value >> 24 & 0xff;
                bytes[2] = value >> 16 & 0xff;
                bytes[1] = value >> 8 & 0xff;
                bytes[0] = value & 0xff;
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= 0x72450c73;
                }
                return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
            }

            @Override
            public void run() {
                Toast.makeText(GB.getContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }

    // Remembers the chat of each selected message so a read notification can be shown later.
    public static boolean ji(Collection list, int code) {
        // Only id 150, the item that vf adds, is handled; other ids return false so the caller's
        // menu code can deal with them. Each element must be a SelectedMessage whose key is a
        // RemoteMessageKey, or the casts throw.
        if (code == 150) {
            SharedPreferences alertPrefs = getContext().getSharedPreferences("alert_read_pref", Context.MODE_PRIVATE);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                SelectedMessage row = (SelectedMessage) iterator.next();
                String key = row.key.id;
                String jid = ((RemoteMessageKey) row.key).remoteJid.getRawString()
                        .substring(0, ((RemoteMessageKey) row.key).remoteJid.getRawString().lastIndexOf("@"));
                // The message id is the key, so selecting the same message again overwrites its
                // entry, and each entry is applied separately.
                alertPrefs.edit().putString(key, jid).apply();
            }
            return true;
        }
        return false;
    }

    /**
     * From API 23 the PendingIntent is also marked immutable, which Android 12 and later require
     * one way or the other.
     */
    public static int flag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Fetches the contact manager from the app component's provider on every call instead of
     * caching it.
     */
    public static ContactManager ff() {
        printLog("GBToast/f/hhh");
        ContactManager contactManager = (ContactManager) m().contactManagerProvider.get();
        printLog("GBToast/f/hhh22");
        return contactManager;
    }

    public static NotificationPoster ss() {
        return ((NotificationPoster) m().notificationPosterProvider.get());
    }


    /**
     * Uses item id 150, the same id that ji checks; the title is resolved by resource name.
     */
    public static void vf(Menu menu) {
        menu.add(0, 150, 0, getString("alert_read_menu_chat", getContext()));
    }

    public static MenuItem b(Menu menu, int id, int strId) {
        return menu.add(0, id, 0, strId);
    }

    /**
     * Reacts only to item id 67 and passes the chat activity as the context and its raw JID as the
     * second argument to bu.
     */
    public static void ChatMenu(Conversation chat, MenuItem item) {
        if (item.getItemId() == 67) {
            bu(chat, chat.session.contact.jid.getRawString());
        }
    }

    public static AppComponent m() {
        return ComponentLocator.get(getContext(), AppComponent.class);
    }

    /**
     * The result of o(71) is cast to Boolean and unboxed, so a null result throws
     * NullPointerException.
     */
    public static boolean nh(final Activity activity) {
        return (Boolean) new uif(activity, null).o(71);
    }

    /**
     * Returns true when nh passes. Otherwise it starts the access request in lb and returns false,
     * so the caller should not go on.
     */
    public static boolean je(Object x) {
        Activity activity = (Activity) x;
        if (!GB.nh(activity)) {
            GB.lb(activity);
            return false;
        }
        return true;
    }

    /**
     * On API 30 and later this opens the all-files access screen for this package with request
     * code 2296. If that screen cannot start, it falls back to the general settings screen with
     * the same code. Older versions request WRITE_EXTERNAL_STORAGE with request code 0. The
     * results come back through the activity's result callbacks.
     */
    public static void lb(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", activity.getPackageName())));
                activity.startActivityForResult(intent, 2296);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                activity.startActivityForResult(intent, 2296);
            }
        } else {
            PermissionHelper.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }
    }

    private static void showTypingNotice(Jid jid) {
        printLog("GBToast/f/jid=" + jid.getRawString());
        String rawJid = jid.getRawString();

        new uid(null, 193).b();
        // When the typing_toast_check setting is off, it returns before any lookup or preference
        // write, so the limit in showTypingToast is not refreshed.
        if (!shp.getBoolean("typing_toast_check")) {
            printLog("GBToast/f/typing_toast_check false");
            return;
        }
        // Only JIDs on @s.whatsapp.net produce a toast. Any other JID returns without recording
        // time or chat.
        if (rawJid.contains("@s.whatsapp.net")) {
            int idxSuffix = rawJid.lastIndexOf("@");
            printLog("GBToast/f/a4");
            String rawNumber = rawJid.substring(0, idxSuffix);

            Contact contactInfo = ff().getContact(JidConverter.toContactJid(jid));
            printLog("GBToast/f/a67");
            String contactName = contactInfo.displayName;

            // When the client contact has no display name, the device contacts are searched by the
            // bare number, which gives the number itself when nothing matches.
            if (contactName.isEmpty()) {
                printLog("GBToast/f/a6");
                contactName = GB.getContactName(GB.getContext(), rawNumber);
            }
            printLog("GBToast/f/a5");


            // The str08ef resource is used as a format string with the contact name as its one
            // argument.
            fff(String.format(getString("str08ef", getContext()), contactName));
            // Recorded after the toast is queued; showTypingToast compares the next call against
            // these two values.
            setSharedLong(getContext(), "type_toast_time", System.currentTimeMillis());
            setSharedString(getContext(), "type_toast_jid", rawJid);
        }
    }

    /**
     * Searches device contacts by phone number. It returns the first match's display name, the
     * input when there is no match or on any exception, and null when the query returns no cursor.
     */
    public static String getContactName(Context context, String jid) {
        String name = null;

        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(jid));

            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                }
            } else {
                return null;
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            return jid;
        }

        if (name == null) {
            name = jid;
        }

        return name;
    }

    // Posts a notification when a message marked for read alerts has been read.
    public static void lk(String msgKey) {
        try {
            SharedPreferences alertpref = GB.getContext().getSharedPreferences("alert_read_pref", Context.MODE_PRIVATE);
            // Keeps the text before the first comma, then removes the "[Key[id=" prefix and all
            // spaces, so "[Key[id=ABC, x" gives "ABC".
            String messageId = msgKey.split(",")[0].replace("[Key[id=", "").replace(" ", "");
            // The string "null" is the default, so an id that ji never stored ends the method
            // early.
            String jid = alertpref.getString(messageId, "null");

            if (jid.equals("null")) {
                return;
            }

            Intent intent = new Intent(GB.getContext(), Conversation.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The entry is removed before the notification is built, so each marked message
            // notifies at most once even if building the notification fails.
            alertpref.edit().remove(messageId).apply();

            // nextInt(8999) gives 0 to 8998, so the value falls between 1000 and 9998. It serves
            // as both the PendingIntent request code and the notification id.
            int random = new Random().nextInt(8999) + 1000;

            PendingIntent pend = PendingIntent.getActivity(GB.getContext(), random, intent, GB.flag());

            Notification notification;
            // The channel id is set only from API 26, where notification channels exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(GB.getContext())
                        .setContentTitle(String.format(getString("alert_read_notification_chat", GB.getContext()), GB.getContactName(GB.getContext(), jid)))
                        .setStyle(new Notification.BigTextStyle())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setContentIntent(pend)
                        .setChannelId("other_notifications@1")
                        .setSmallIcon(getdrawable("messenger_message_got_read_receipt_from_target", GB.getContext()))
                        .setAutoCancel(true)
                        .build();
            } else {
                notification = new Notification.Builder(GB.getContext())
                        .setContentTitle(String.format(getString("alert_read_notification_chat", GB.getContext()), GB.getContactName(GB.getContext(), jid)))
                        .setStyle(new Notification.BigTextStyle())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setContentIntent(pend)
                        .setSmallIcon(getdrawable("messenger_message_got_read_receipt_from_target", GB.getContext()))
                        .setAutoCancel(true)
                        .build();
            }
            // Any exception on the way, such as a malformed key or a missing resource, is
            // swallowed, so the result is simply no notification.
            ss().post(notification, null, random, true);
        } catch (Exception e) {
        }
    }

    public static Context mContext;

    public static String bg = "a";

    public static String IsGB = "GB";

    public static String getString(String name) {
        return getString(name, getContext());
    }

    public static int getstring(String name, Context context) {
        return getID(name, "string", context);
    }

    public static void MakeText(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the default locale's language code contains "ar".
     */
    public static boolean getLanguage() {
        return Locale.getDefault().getLanguage().contains("ar");
    }

    public static String GBWA() {
        return GoldInfo.waFolder();
    }

    /**
     * Goes depth first, because File.delete fails on a directory that is not empty. listFiles
     * returns null for plain files, which ends the recursion, and failed deletions are ignored.
     */
    public static void DeleteDirectory2(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                DeleteDirectory2(file);
            }
        }
        dir.delete();
    }

    public static void afterRestore(Context context) {
        Utils.Restart(context);
    }

    public static String getPasscode() {
        return getSharedString(getContext(), "gb_passcode");
    }

    public static void setPasscode(Context context, String passcode) {
        setSharedString(context, "gb_passcode", passcode);
    }

    /**
     * An empty stored passcode, including a key that was never written, counts as not set.
     */
    public static boolean isPasscodeSet() {
        return !getPasscode().isEmpty();
    }

    public static boolean isAppLocked() {
        return getBool("gb_app_locked");
    }

    public static void enableAppLocked(Context context, boolean locked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("gb_app_locked", locked).apply();
    }

    /**
     * The key is "gb_chat_locked_" + jid, and setChatLocked builds the same key from
     * BaseCompatSettings.jid, so its context must be that type.
     */
    public static boolean isCustomChatLocked(String jid) {
        return getBool("gb_chat_locked_" + jid);
    }

    public static void setChatLocked(Context context, boolean locked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("gb_chat_locked_" + ((BaseCompatSettings) context).jid, locked).apply();
    }

    /**
     * These layout, id and string lookups return 0 when the global context is null or the name is
     * absent.
     */
    public static int archived_conversations() {
        return getResourceId("archived_conversations", "layout");
    }

    public static int container() {
        return getResourceId("container", "id");
    }

    public static int settings_general() {
        return getResourceId("settings_general", "string");
    }

    public static View getlayout(int id, Activity activity) {
        return activity.getLayoutInflater().inflate(id, null);
    }

    /**
     * An unset key reads as false.
     */
    public static boolean getBool(String key) {
        return PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(key, false);
    }

    /**
     * Returns Color.WHITE when the key is unset.
     */
    public static int getIntfromKey(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, Color.WHITE);
    }

    public static void setHiddenLockType(String type) {
        setSharedString(getContext(), "hidden_lock_type", type);
    }

    public static String c5(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * -1 means no app icon has been stored.
     */
    public static int GetPrefsIcon(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("app_icon", -1);
    }
}
