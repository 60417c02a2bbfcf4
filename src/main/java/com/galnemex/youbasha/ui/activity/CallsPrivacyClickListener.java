/*
 * One click listener class serves nine buttons, each choosing a CallsPrivacy action by the option
 * given at construction. Options 0 to 3 call the voice handlers for everyone, contacts, nobody and
 * custom. Options 4 to 7 call the video handlers in the same order, and any other value opens the
 * custom list. The listener keeps only the CallsPrivacy reference and the option, and passes that
 * reference unchanged to the static handler.
 */
package com.galnemex.youbasha.ui.activity;

import android.view.View;

public final class CallsPrivacyClickListener implements View.OnClickListener {
    public final CallsPrivacy privacy;

    public CallsPrivacyClickListener(CallsPrivacy privacy, int option) {
        this.option = option;
        this.privacy = privacy;
    }

    /**
     * Declared after the constructor but still final and assigned in it. Values outside 0 to 7,
     * such as 8 or -1, fall through to the default branch.
     */
    public final int option;

    @Override
    public void onClick(View view) {
        // Each case ends in break, so exactly one static handler runs per click.
        switch (this.option) {
            case 0:
                CallsPrivacy.onVoiceEveryoneClick(privacy);
                break;
            case 1:
                CallsPrivacy.onVoiceContactsClick(privacy);
                break;
            case 2:
                CallsPrivacy.onVoiceNobodyClick(privacy);
                break;
            case 3:
                CallsPrivacy.onVoiceCustomClick(privacy);
                break;
            case 4:
                CallsPrivacy.onVideoEveryoneClick(privacy);
                break;
            case 5:
                CallsPrivacy.onVideoContactsClick(privacy);
                break;
            case 6:
                CallsPrivacy.onVideoNobodyClick(privacy);
                break;
            case 7:
                CallsPrivacy.onVideoCustomClick(privacy);
                break;
            default:
                CallsPrivacy.onCustomListClick(privacy);
                break;
        }
    }

    // Reverses the character-wise XOR obfuscation of string literals.
    private static String decodeText(String encodedText) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encodedText.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x251B5));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x569F774D));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x43FDE227));
                    break;
                default:
                    decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int mixIntBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;
        
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xFC1CD135;
        }
        
        return (bytes[0] & 0xFF) | 
               ((bytes[1] & 0xFF) << 8) | 
               ((bytes[2] & 0xFF) << 16) | 
               ((bytes[3] & 0xFF) << 24);
    }
}
