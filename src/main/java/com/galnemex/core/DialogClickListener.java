package com.galnemex.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                PromptDialog.onDialogClick((PromptDialog) this.target);
                return;
            case 1:
                StatusVideoSplitter.onDialogClick((StatusVideoSplitter) this.target);
                return;
            case 2:
                TaskController.onDialogClick((TaskController) this.target);
                return;
            case 3:
                BuildInfo.openUpdateFromTask((BuildInfo) this.target);
                return;
            case 4:
                ColorPref colorPref = (ColorPref) this.target;
                switch (which) {
                    case 0:
                        colorPref.showColor();
                        break;
                    case 1:
                        colorPref.showGradient();
                        break;
                }
                return;
            case 5:
                String text = (String) this.target;
                ClipboardManager clipboard = (ClipboardManager) yo
                        .getCtx().getSystemService(decodeString("").intern());
                clipboard.setPrimaryClip(ClipData.newPlainText(decodeString("").intern(),
                        text));
                Toast.makeText(Conversation.activeConversation, yo
                        .getString(decodeString("").intern()),
                        Toast.LENGTH_SHORT).show();
                return;
            default:
                YoFontListPreference.onDialogClick((YoFontListPreference) this.target, dialog, which);
                return;
        }
    }
    private static String decodeString(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    chars[i] ^= 0x3400f;
                    break;
                case 1:
                    chars[i] ^= 0x581cb7e3;
                    break;
                case 2:
                    chars[i] ^= 0x1c25e4ba;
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
            bytes[i] ^= 0xa557e248;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
