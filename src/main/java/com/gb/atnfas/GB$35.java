/*
 * Click listener that opens a bottom sheet to preview a sticker. It copies the drawable from the
 * first child of the captured view into the first child of a freshly inflated preview layout, then
 * shows the sheet. Tapping the sticker image runs a ConfirmStickers built from the sheet and the
 * original click listener, while tapping anywhere else in the preview just dismisses the sheet.
 */
package com.gb.atnfas;

import X.OptionsBottomSheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GB$35 implements View.OnClickListener {
    final View val$view;
    final View val$baseView;
    final View.OnClickListener val$onClickListener;

    GB$35(View view, View baseView, View.OnClickListener onClickListener) {
        this.val$view = view;
        this.val$baseView = baseView;
        this.val$onClickListener = onClickListener;
    }

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0xD652E843;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }


    public void onClick(View clicked) {
        OptionsBottomSheet bottomSheet = new OptionsBottomSheet(this.val$view.getContext(), 0);
        // val$view must be a ViewGroup whose first child is an ImageView, or these casts throw
        // ClassCastException.
        ImageView sticker = (ImageView)((ViewGroup)this.val$view).getChildAt(0);
        // The layout id is looked up from STICKER_PREVIEW_LAYOUT using the base view's context.
        // Inflating with a null parent means the root's XML layout params are not applied, and the
        // casts below need that root to be a ViewGroup whose first child is an ImageView.
        View preview = LayoutInflater.from(this.val$view.getContext()).inflate(GB.getID(GB.STICKER_PREVIEW_LAYOUT, "layout", this.val$baseView.getContext()), null);
        ((ImageView)((ViewGroup)preview).getChildAt(0)).setImageDrawable(sticker.getDrawable());
        ((ViewGroup)preview).getChildAt(0).setOnClickListener(new ConfirmStickers(bottomSheet, this.val$onClickListener));
        // The image child has its own click listener and consumes taps on it, so this listener
        // only gets taps on the rest of the preview.
        preview.setOnClickListener(new View.OnClickListener() {

            private static int unscrambleInt(int scrambledInt) {
                int[] array = new int[4];

                array[3] = (scrambledInt >> 24) & 0xFF;
                array[2] = (scrambledInt >> 16) & 0xFF;
                array[1] = (scrambledInt >> 8) & 0xFF;
                array[0] = scrambledInt & 0xFF;

                // Unscramble
                for (int i = 0; i < array.length; i++) {
                    array[i] = array[i] ^ 0x519ED910;
                }

                // recreate original
                return (array[0] & 0xFF)
                        | ((array[1] & 0xFF) << 8)
                        | ((array[2] & 0xFF) << 16)
                        | ((array[3] & 0xFF) << 24);
            }

            public void onClick(View view) {
                bottomSheet.dismiss();
            }
        });
        // The content must be set before show so the sheet opens with the preview inside.
        bottomSheet.setContentView(preview);
        bottomSheet.show();
    }
}
