/*
 * Holds a list row whose root is a ViewGroup with a TextBubbleLeft as its first child. It hides
 * that bubble's quoted view once, when the holder is constructed.
 */
package com.galnemex.core;

import X.ViewHolderBase;

import android.view.View;
import android.view.ViewGroup;

import com.galnemex.youbasha.ui.TextBubbleLeft;

final class QuotedBubbleHolder extends ViewHolderBase {
    View itemView;
    /**
     * Cached at construction so the bubble is found once, not looked up again for each use.
     */
    TextBubbleLeft bubble;

    public QuotedBubbleHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Throws ClassCastException if the root is not a ViewGroup or its first child is not a
        // TextBubbleLeft.
        this.bubble = ((TextBubbleLeft)(((ViewGroup)itemView)).getChildAt(0));
        // Runs only in the constructor, and nothing in this class shows the quoted view again.
        this.bubble.hideQuotedView(true);
    }

    // Reverses the per-position XOR masking applied to obfuscated strings.
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        int index;
        for(index = 0; index < chars.length; ++index) {
            switch(index % 4) {
                case 0: {
                    // The index mod 4 selects one of three XOR constants, and every fourth
                    // character is inverted instead.
                    builder.append(((char)(chars[index] ^ 0x3ce82)));
                    break;
                }
                case 1: {
                    builder.append(((char)(chars[index] ^ 0x5849c87a)));
                    break;
                }
                case 2: {
                    builder.append(((char)(chars[index] ^ 0x117ff4c4)));
                    break;
                }
                default: {
                    builder.append(((char)(~chars[index])));
                    break;
                }
            }
        }

        return builder.toString();
    }

    // XORs each byte of the value with a fixed mask.
    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 255;
        bytes[2] = value >> 16 & 255;
        bytes[1] = value >> 8 & 255;
        bytes[0] = value & 255;
        int index;
        for(index = 0; index < bytes.length; ++index) {
            // Only the low byte of this mask changes the result, because of the & 255 on
            // recombination.
            bytes[index] ^= 0x74061a51;
        }

        return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
    }
}
