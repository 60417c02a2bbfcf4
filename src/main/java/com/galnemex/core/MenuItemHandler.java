package com.galnemex.core;

import wa.FileUriHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.galnemex.profile.WebImagePicker;
import com.galnemex.settings.Settings;
import com.galnemex.yo.autoschedreply.Auto_message;
import com.galnemex.yo.autoschedreply.ListMessages;
import com.galnemex.yo.massmsger.SavedCollections;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.YoSettings.AllSettings;
import com.galnemex.youbasha.ui.activity.CallsPrivacy;
import com.galnemex.youbasha.ui.activity.VoiceNoteSounds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class MenuItemHandler implements MenuItem.OnMenuItemClickListener {

    public final int action;

    public MenuItemHandler(int action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.action) {
            case 0:
                ViewOnceHelper.markVO_asOpened();
                return true;
            case 1:
                ViewOnceHelper.saveVOFile();
                return true;
            case 2:
                String jid = Conversation.currentJid;
                Context context;
                String switchKey;
                if (!yo.isGroupJid(jid)) {
                    String[] possibleTi = dep.getPossibleTi(jid);
                    String rawJid = yo.stripJID(jid);
                    String[] savedTi = null;
                    try {
                        String savedTiString = shp.getStringPriv(rawJid + decodeString("").intern());
                        if (!savedTiString.equals("")) savedTi = utils.StringToStringArray(savedTiString);
                    } catch (Exception ignored) {
                    }
                    boolean tiChanged = possibleTi != null && !Arrays.equals(possibleTi, savedTi);
                    if (!tiChanged) {
                        context = yo.getCtx();
                        switchKey = decodeString("").intern();
                    } else {
                        dep.controlReadTi(jid);
                        context = yo.getCtx();
                        switchKey = decodeString("").intern();
                    }
                } else {
                    dep.controlReadTi(jid);
                    context = yo.getCtx();
                    switchKey = decodeString("").intern();
                }
                SwitchPrefs.toggle(switchKey, context, Toast.LENGTH_SHORT);
                return true;
            case 3:
                Conversation.showJidInfoDialog();
                return true;
            case 4:
                Conversation.activeConversation.showEmojiInput();
                return true;
            case 5:
                final com.galnemex.Conversation conversation = Conversation.activeConversation;
                conversation.startActivity(new Intent(conversation, VoiceNoteSounds.class));
                return true;
            case 6:
                new ChatLookupTask(Conversation.activeConversation, yo.getCurr_sJid()).execute(new String[0]);
                return true;
            case 7:
                final Activity activity = Conversation.activeConversation;
                File dir = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), dobhac
                        .getString(9056023308075683433L));
                if (!dir.exists()) {
                    try {
                        dir.mkdirs();
                    } catch (Exception e) {
                        // directory creation failure is ignored
                    }
                }
                final String fileName = dobhac.getString(9056023256536075881L)
                        + new SimpleDateFormat(dobhac
                        .getString(9056023209291435625L), Locale.ENGLISH)
                        .format(new Date()) + dobhac.getString(9056023144866926185L);
                final File outFile = new File(dir, fileName);
                Uri uri = FileUriHelper
                        .getUri(yo.getCtx(), outFile);
                Intent chooserIntent = new Intent(activity,
                        WebImagePicker.class);
                chooserIntent.putExtra(dobhac.getString(9056023123392089705L), uri);
                EditText editText = activity.findViewById(yo.getID(dobhac
                        .getString(9056023093327318633L), dobhac
                        .getString(9056023084737384041L)));
                if (editText != null) {
                    final String text = editText.getText().toString();
                    chooserIntent.putExtra(dobhac.getString(9056024154184240745L), text);
                }
                try {
                    activity.startActivityForResult(chooserIntent, 21);
                } catch (Exception e) {
                    activity.startActivityForResult(Intent
                            .createChooser(chooserIntent, dobhac
                                    .getString(9056024145594306153L)), 21);
                }
                return true;
            case 8:
                final com.galnemex.Conversation rap_ctx = Conversation.activeConversation;
                try {
                    new CustomAlertDialogBuilder(rap_ctx)
                            .setTitle(yo.getString(decodeString("").intern()))
                            .setMessage(yo.getString(decodeString("").intern()) + decodeString("").intern())
                            .setPositiveButton(android.R.string.ok, new DialogActionListener(3))
                            .setNegativeButton(android.R.string.cancel, new DialogActionListener(4))
                            .create().show();
                } catch (Exception ignored) {
                }
                return true;
            case 9:
                Conversation.lockCurrentChat();
                return true;
            case 10:
                yo.Homeac.startActivity(new Intent(yo.Homeac, AllSettings.class));
                return true;
            case 11:
                yo.Homeac.startActivity(new Intent(yo.Homeac, ListMessages.class));
                return true;
            case 12:
                yo.Homeac.startActivity(new Intent(yo.Homeac, Auto_message.class));
                return true;
            case 13:
                yo.rebootYo();
                return true;
            case 14:
                HomeUI.anyNum();
                return true;
            case 15:
                yo.Homeac.startActivity(new Intent(yo.Homeac, SavedCollections.class));
                return true;
            case 16:
                yo.Homeac.startActivity(new Intent(yo.Homeac, Settings.class));
                return true;
            default:
                yo.Homeac.startActivity(new Intent(yo.Homeac, CallsPrivacy.class));
                return true;
        }
    }

    private static String decodeString(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    chars[i] ^= 0x2226f;
                    break;
                case 1:
                    chars[i] ^= 0x5686e780;
                    break;
                case 2:
                    chars[i] ^= 0xe0f6c224;
                    break;
                default:
                    chars[i] = (char) ~chars[i];
                    break;
            }
            output.append(chars[i]);
        }
        return output.toString();
    }

    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x3c350e22;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
