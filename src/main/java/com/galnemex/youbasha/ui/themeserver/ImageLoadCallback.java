/*
 * Picasso completion callback shared by two callers, told apart by mode: 0 treats target as a
 * SingleItemView, and 1 or any other value treats it as a ThemeListAdapter. On success it reads
 * the bitmap Picasso put in the view and saves it through the target's imageCache under the
 * request URL, the same key that ThemeListAdapter.loadThumbnail later passes to getCacheFile. On
 * error, mode 0 does nothing, while other modes may detach the view's click listener.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

final class ImageLoadCallback implements Callback {
    final Object target;
    final ImageView view;
    final String url;
    /**
     * Chooses the cast applied to target, and every value other than 0 takes the ThemeListAdapter
     * branch.
     */
    public final int mode;

    public ImageLoadCallback(Object target, ImageView view, String url, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.url = url;
    }

    // Decodes an obfuscated string literal (per-position XOR / bitwise NOT)
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x569b9));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5a0a7da6));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xa08c1e03));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int constant byte by byte
    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x5a71ee99;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void onSuccess() {
        Bitmap imageAsBitmap;
        switch (mode) {
            case 0:
                // The cast assumes Picasso left a BitmapDrawable in the view, and any other
                // drawable type throws ClassCastException here.
                imageAsBitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                ((SingleItemView) target).imageCache.saveBitmap(url, imageAsBitmap);
                break;
            case 1:
            default:
                imageAsBitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                ((ThemeListAdapter) target).imageCache.saveBitmap(url, imageAsBitmap);
                break;
        }
    }

    @Override
    public final void onError(final Exception exception) {
        switch (mode) {
            case 0:
                return;
            case 1:
            default:
                // The listener is cleared only when the exception message equals the string from
                // decode. A null message never matches, because equals is called on the decoded
                // value.
                if (decode("").intern().equals(exception.getMessage())) {
                    view.setOnClickListener(null);
                }
                return;
        }
    }
}
