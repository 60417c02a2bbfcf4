/*
 * Turns a view tap into one of two profile actions chosen by type, using the string value fixed at
 * construction. Type 0 opens ViewProfilePhoto with the value as an extra; any other type passes
 * the value to ProfileOpener.open.
 */
package com.galnemex.core;

import android.content.Intent;
import android.view.View;

import com.galnemex.profile.ViewProfilePhoto;

public final class ProfilePhotoClickListener implements View.OnClickListener {
    public final int type;
    public final String value;

    public ProfilePhotoClickListener(int type, String value){
        this.type = type;
        this.value = value;
    }

    // Reverses the per-position character XOR applied to obfuscated strings.
    private static String decodeString(String obf) {
        StringBuilder sb = new StringBuilder();
        char[] chars = obf.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ (int) 0x356dd));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ (int) 0x581f1c40));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ (int) 0x1f558409));
                    break;
                default:
                    sb.append((char) ~chars[i]);
            }
        }
        return sb.toString();
    }

    // XORs each byte of the value with the low byte of a fixed mask.
    private static int decodeInt(int encodedValue) {
        int[] arr = new int[4];
        arr[3] = (encodedValue >> 0x18) & 0xff;
        arr[2] = (encodedValue >> 0x10) & 0xff;
        arr[1] = (encodedValue >> 0x8) & 0xff;
        arr[0] = encodedValue & 0xff;
        int xorVal = 0xa6fdc612;
        for (int i = 0; i < arr.length; i++) arr[i] = arr[i] ^ xorVal;
        return (arr[0] & 0xff) | (arr[1] & 0xff) << 8 | (arr[2] & 0xff) << 0x10 | (arr[3] & 0xff) << 0x18;
    }

    @Override
    public final void onClick(View v){
        switch(type){
            case 0:
                // With no import, Conversation resolves to com.galnemex.core.Conversation, not the
                // com.galnemex.Conversation that ChatLookupTask uses. Its static
                // activeConversation must be set, or this line throws a NullPointerException.
                Conversation.activeConversation.startActivity(new Intent(Conversation.activeConversation, ViewProfilePhoto.class).putExtra(decodeString("").intern(), value));
                break;
            default:
                // The tapped view is ignored; only the value is passed on.
                ProfileOpener.open(value);
        }

    }
}
