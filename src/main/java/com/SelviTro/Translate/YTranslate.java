package com.SelviTro.Translate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.galnemex.core.Trans.Translator;
import com.galnemex.core.yo;
import com.galnemex.youbasha.app;

import java.lang.ref.WeakReference;

public class YTranslate {
	static WeakReference<Activity> activityRef;
	private static String targetLanguage;
	private static CharSequence text;
	
	
	private static String decryptString(String encryptedText) {
        String result = "";
        char[] chars = encryptedText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    result += (char) (chars[i] ^ 0x0003C28E);
                    break;
                case 1:
                    result += (char) (chars[i] ^ (char) 0x58486AA3);
                    break;
                case 2:
                    result += (char) (chars[i] ^ 0x0FD94327);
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
            numbers[i] ^= 0x96284ECD;
        }

        return numbers[0] & 0xFF | (numbers[1] & 0xFF) << 8 | (numbers[2] & 0xFF) << 16 | (numbers[3] & 0xFF) << 24;
    }
	
	
public static void init() {
	targetLanguage = null;
	text = null;
}

public static void showResult(String result) {
	new TranslateResultListener(activityRef.get()).onSuccess(result);
}

public static void selectLanguage(DialogInterface dialog, int which) {
translateSelected(dialog, which);
}
	
	private static void translateSelected(DialogInterface dialog, int which) {
	targetLanguage=decryptString("").intern();
		switch (which) {
			case 0:
			targetLanguage = decryptString("").intern();
			break;

			case 2:
			targetLanguage = decryptString("").intern();
			break;
			
			case 3:
			targetLanguage = decryptString("").intern();
			break;

			case 4:
			targetLanguage = decryptString("").intern();
			break;

			case 5:
			targetLanguage = decryptString("").intern();
			break;

			case 6:
			targetLanguage = decryptString("").intern();
			break;

			case 7:
			targetLanguage = decryptString("").intern();
			break;

			case 8:
			targetLanguage = decryptString("").intern();
			break;

			case 9:
			targetLanguage = decryptString("").intern();
			break;

			case 10:
			targetLanguage = decryptString("").intern();
			break;

			case 11:
			targetLanguage = decryptString("").intern();
			break;

			case 12:
			targetLanguage = decryptString("").intern();
			break;

			case 13:
			targetLanguage = decryptString("").intern();
			break;

			case 14:
			targetLanguage = decryptString("").intern();
			break;

			case 15:
			targetLanguage = decryptString("").intern();
			break;

			case 16:
			targetLanguage = decryptString("").intern();
			break;

			case 17:
			targetLanguage = decryptString("").intern();
			break;

			case 18:
			targetLanguage = decryptString("").intern();
			break;

			case 19:
			targetLanguage = decryptString("").intern();
			break;

}
Context activity = activityRef.get();

try{
	if (app.checkInternetNow()) {
	Toast.makeText(activity,yo.getString(decryptString("").intern()), Toast.LENGTH_SHORT).show();
	if (text == null || text.toString().isEmpty())
	
throw new NullPointerException();
 
Translator translator = new Translator(targetLanguage, text.toString());
translator.translate(new TranslateResultListener(activity));
 
}	else{
             Toast.makeText(activity, yo.getString(decryptString("").intern()), Toast.LENGTH_SHORT).show();
             }
}catch(Exception e){
	Toast.makeText(activity, yo.getString(decryptString("").intern()), Toast.LENGTH_SHORT).show();
	}
	
}

public static void translte(CharSequence argText, Context argActivity) {

	if (argText == null || argText.length() <= 0)
	
	return;
	
	// The context is stored unchecked; it is only cast to Activity once a result is shown.
	activityRef = new WeakReference(argActivity);
text=argText;
	
   final CharSequence[] languagesList = {
 
                yo.getString(decryptString("").intern()),
				
				yo.getString(decryptString("").intern()),

                yo.getString(decryptString("").intern()),

                yo.getString(decryptString("").intern()),

                yo.getString(decryptString("").intern()),

                yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern()),

				yo.getString(decryptString("").intern())

				};

				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(argActivity);
				builder.setTitle(yo.getString(decryptString("").intern()));
				builder.setItems(languagesList, LanguageChoiceListener.INSTANCE);
				builder.setCancelable(true);
				AlertDialog languageDialog = builder.create();
				languageDialog.show();

			}

		}
