/*
 * Receives a translator's callbacks and shows the result. onSuccess opens a cancelable dialog on
 * the stored Activity with the translated text, a copy button backed by CopyTranslationListener
 * and a close button backed by CloseTranslationListener. onFailure shows the error message as a
 * toast. The static copyResult and closeResult are the targets of those two button listeners. The
 * class extends AsyncTask only in form; doInBackground throws.
 */
package com.SelviTro.Translate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnemex.core.Trans.Translator;
import com.galnemex.core.yo;

public class TranslateResultListener extends AsyncTask implements Translator.TranslateListener {

        /**
         * Must be an Activity for onSuccess to work, because it is cast there; onFailure only
         * needs a Context.
         */
        private Context ctx;

        public TranslateResultListener(Context ctx) {
            super();
            this.ctx = ctx;
        }

        /**
         * Entry point for CopyTranslationListener; the dialog and index are passed through unused.
         */
        public static void copyResult(String msg, DialogInterface dialog, int which) {
            copyToClipboard(msg, dialog, which);
        }

        /**
         * Entry point for CloseTranslationListener.
         */
        public static void closeResult(DialogInterface dialog, int which) {
            cancelDialog(dialog, which);
        }

        /**
         * cancel closes the dialog and fires its cancel listener, if one is set.
         */
        private static void cancelDialog(DialogInterface dialog, int which) {
            dialog.cancel();
        }

        private static void copyToClipboard(String msg, DialogInterface dialog, int which) {
            // The system service is looked up by a name produced by decryptString; the cast
            // assumes it returns a ClipboardManager.
            ClipboardManager clipboard = (ClipboardManager) yo.getCtx()
                    .getSystemService(decryptString("").intern());
            // Replaces the current primary clip with a plain-text clip holding msg.
            clipboard.setPrimaryClip(ClipData.newPlainText(decryptString("").intern(), msg));
            // The toast uses the activity held by YTranslate.activityRef, not the dialog, as its
            // context, and its text comes from yo.getString.
            Toast.makeText(YTranslate.activityRef.get(), yo.getString(decryptString("").intern()), Toast.LENGTH_SHORT).show();
        }

  /**
   * Same position-mod-4 char mapping as the other listeners, with this class's own three XOR keys.
   */
  private static String decryptString(String encryptedText) {
        String result = "";
        char[] chars = encryptedText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    result += (char) (chars[i] ^ 0x0002DF0A);
                    break;
                case 1:
                    result += (char) (chars[i] ^ (char) 0x56CCCE39);
                    break;
                case 2:
                    result += (char) (chars[i] ^ 0xE286D06F);
                    break;
                default:
                    result += (char) (~chars[i]);
                    break;
            }
        }
        return result;
    }

    private static int decryptInt(int encryptedNumber) {
        int[] numbers = new int[4];

        numbers[3] = (encryptedNumber >> 24) & 0xFF;
        numbers[2] = (encryptedNumber >> 16) & 0xFF;
        numbers[1] = (encryptedNumber >> 8) & 0xFF;
        numbers[0] = encryptedNumber & 0xFF;

        for (int i = 0; i < numbers.length; i++) {
            // Masking leaves the key's low byte 0x59 in effect for each of the four bytes.
            numbers[i] ^= 0xA6384A59;
        }

        return numbers[0] & 0xFF | (numbers[1] & 0xFF) << 8 | (numbers[2] & 0xFF) << 16 | (numbers[3] & 0xFF) << 24;
    }

        /**
         * Shows the failure message as a short toast on the stored context.
         */
        public void onFailure(String msg) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(final String msg) {
            // A context that is not an Activity throws ClassCastException here.
            Activity activity = (Activity) this.ctx;
            // Skips the dialog while the activity is finishing, since a window cannot be attached
            // to an activity that is going away.
            if (!activity.isFinishing()) {
				 AlertDialog.Builder alert = new AlertDialog.Builder(activity)
						 .setTitle(yo.getString(decryptString("").intern()));
				 // Back and outside taps close the dialog as well as the close button.
				 alert.setCancelable(true);
				 // A new CopyTranslationListener is built per result so the copy button holds
				 // exactly this msg.
				 alert.setMessage(msg).setPositiveButton(android.R.string.copy, new CopyTranslationListener(msg))
				 .setNegativeButton(android.R.string.ok, CloseTranslationListener.INSTANCE).create().show();
				 }
        }

        // This class only serves as a translation listener and is never executed as a task.
        protected Object doInBackground(Object[] params) {
            // Running the task would throw this error.
            throw new AbstractMethodError();
        }
    }
