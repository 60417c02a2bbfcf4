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
                String _chatJID = Conversation.currentJid;
                Context _currentContext;
                String _switchToKey;
                if (!yo.isGroupJid(_chatJID)) {
                    String[] _possibleTI = dep.getPossibleTi(_chatJID);
                    String _rawJID = yo.stripJID(_chatJID);
                    String[] _otiArray = null;
                    try {
                        String _otiString = shp.getStringPriv(_rawJID + decodeString("").intern());
                        if (!_otiString.equals("")) _otiArray = utils.StringToStringArray(_otiString);
                    } catch (Exception ignored) {
                    }
                    boolean _OTISentFirstTime = _possibleTI != null && !Arrays.equals(_possibleTI, _otiArray);
                    if (!_OTISentFirstTime) {
                        _currentContext = yo.getCtx();
                        _switchToKey = decodeString("").intern();
                    } else {
                        dep.controlReadTi(_chatJID);
                        _currentContext = yo.getCtx();
                        _switchToKey = decodeString("").intern();
                    }
                } else {
                    dep.controlReadTi(_chatJID);
                    _currentContext = yo.getCtx();
                    _switchToKey = decodeString("").intern();
                }
                SwitchPrefs.toggle(_switchToKey, _currentContext, Toast.LENGTH_SHORT);
                return true;
            case 3:
                Conversation.showJidInfoDialog();
                return true;
            case 4:
                Conversation.activeConversation.showEmojiInput();
                return true;
            case 5:
                final com.galnemex.Conversation _conversation = Conversation.activeConversation;
                _conversation.startActivity(new Intent(_conversation, VoiceNoteSounds.class));
                return true;
            case 6:
                new ChatLookupTask(Conversation.activeConversation, yo.getCurr_sJid()).execute(new String[0]);
                return true;
            case 7:
                final Activity _activity = Conversation.activeConversation;
                File _cDir = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), dobhac
                        .getString(9056023308075683433L));
                if (!_cDir.exists()) {
                    try {
                        _cDir.mkdirs();
                    } catch (Exception e) {
                        // directory creation failure is ignored
                    }
                }
                final String _fileName = dobhac.getString(9056023256536075881L)
                        + new SimpleDateFormat(dobhac
                        .getString(9056023209291435625L), Locale.ENGLISH)
                        .format(new Date()) + dobhac.getString(9056023144866926185L);
                final File _outFile = new File(_cDir, _fileName);
                Uri _uri = FileUriHelper
                        .getUri(yo.getCtx(), _outFile);
                Intent chooserIntent = new Intent(_activity,
                        WebImagePicker.class);
                chooserIntent.putExtra(dobhac.getString(9056023123392089705L), _uri);
                EditText _et = _activity.findViewById(yo.getID(dobhac
                        .getString(9056023093327318633L), dobhac
                        .getString(9056023084737384041L)));
                if (_et != null) {
                    final String _text = _et.getText().toString();
                    chooserIntent.putExtra(dobhac.getString(9056024154184240745L), _text);
                }
                try {
                    _activity.startActivityForResult(chooserIntent, 21);
                } catch (Exception e) {
                    _activity.startActivityForResult(Intent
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
