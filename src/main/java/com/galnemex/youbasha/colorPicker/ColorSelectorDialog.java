/*
 * Color-picking dialog. onCreate stacks a ColorSelectorView, a reset button, a HistorySelectorView
 * and a row of two buttons, one painted with the starting color and one previewing the current
 * pick. The pickers report through DialogColorListener objects and the buttons through
 * DialogButtonListener objects, each tagged with an index and given this dialog. The public static
 * helpers take the dialog as an argument and change its preview, selectedColor and visibility.
 * Because all views are built in onCreate, setColor and the helpers need the dialog to have been
 * created first.
 */
package com.galnemex.youbasha.colorPicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galnemex.core.ColorPref;
import com.galnemex.core.yo;
import com.galnemex.youbasha.others;

public class ColorSelectorDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;
    /**
     * May be null; confirmSelection and resetColor both check it before calling.
     */
    private OnColorChangedListener colorChangedListener;
    private ColorSelectorView colorSelectorView;
    private HistorySelectorView historySelectorView;
    private Button resetButton;
    private Button oldColorButton;
    /**
     * Given at construction. onCreate paints the old-color button with it and seeds the selector
     * view with it.
     */
    private int initialColor;
    private Button colorPreviewButton;
    /**
     * Written only by applyPreviewColor and read by confirmSelection. Until the first preview it
     * holds Java's default 0.
     */
    private int selectedColor;

    public ColorSelectorDialog(Context context, OnColorChangedListener listener, int initialColor) {
        super(context);
        this.colorChangedListener = listener;
        this.initialColor = initialColor;
    }

    /**
     * Touches only the preview button and selectedColor, not the selector view. For the text
     * color, 0xFF3366CC complements to 0x00CC9933, and OR with 0xFF000000 gives 0xFFCC9933.
     */
    public static void applyPreviewColor(ColorSelectorDialog dialog, int color) {
        dialog.colorPreviewButton.setBackgroundColor(color);
        // Opaque inverted color keeps the label readable on the button background
        dialog.colorPreviewButton.setTextColor(~color | 0xff000000);
        dialog.selectedColor = color;
    }

    /**
     * Previews first, then pushes the color into the selector view. ColorSelectorView.setColor
     * ignores a color equal to its current one; otherwise it updates its three editors and
     * notifies its own listener.
     */
    public static void applyPreviewColorAndSync(ColorSelectorDialog dialog, int color) {
        applyPreviewColor(dialog, color);
        dialog.setColor(color);
    }

    /**
     * The listener is told before the history records the color and the dialog closes. A null
     * listener skips only the notification.
     */
    public static void confirmSelection(ColorSelectorDialog dialog) {
        if (dialog.colorChangedListener != null) {
            dialog.colorChangedListener.colorChanged(dialog.selectedColor);
        }
        dialog.historySelectorView.selectColor(dialog.selectedColor);
        dialog.dismiss();
    }

    /**
     * Sends ColorPref.RESETBTN_COLOR_CODE instead of a real color. It closes without touching the
     * history or selectedColor.
     */
    public static void resetColor(ColorSelectorDialog dialog) {
        if (dialog.colorChangedListener != null) {
            dialog.colorChangedListener.colorChanged(ColorPref.RESETBTN_COLOR_CODE);
        }
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        this.historySelectorView = new HistorySelectorView(getContext());
        LinearLayout buttonLayout = new LinearLayout(getContext());
        // The background resource id is resolved by name at run time through others.getID.
        buttonLayout.setBackgroundResource(others.getID(decryptString("").intern(), decryptString("")
                .intern()));
        this.oldColorButton = new Button(getContext());
        // Button labels are looked up at run time through yo.getString.
        this.oldColorButton.setText(yo.getString(decryptString("").intern()));
        LinearLayout.LayoutParams oldColorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oldColorParams.weight = 1.0f;
        buttonLayout.addView(this.oldColorButton, oldColorParams);
        // The index tells the shared listener class which button fired: 0 for old color, 1 for
        // preview, 2 for reset.
        this.oldColorButton.setOnClickListener(new DialogButtonListener(this, 0));
        this.colorPreviewButton = new Button(getContext());
        this.colorPreviewButton.setText(yo.getString(decryptString("").intern()));
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        previewParams.weight = 1.0f;
        buttonLayout.addView(this.colorPreviewButton, previewParams);
        this.colorPreviewButton.setOnClickListener(new DialogButtonListener(this, 1));
        this.colorSelectorView = new ColorSelectorView(getContext());
        // Selector-view changes use listener index 1 and history picks use index 0, so one class
        // can tell the two sources apart.
        this.colorSelectorView.setOnColorChangedListener(new DialogColorListener(this, 1));
        this.historySelectorView.setOnColorChangedListener(new DialogColorListener(this, 0));
        LinearLayout.LayoutParams colorViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 gives the selector view the spare height. The reset button, history strip and
        // button row have weight 0 and keep their wrapped height.
        colorViewParams.weight = 1.0f;
        LinearLayout.LayoutParams historyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        historyParams.weight = 0.0f;
        historyParams.setMargins(0, 0, 0, 30);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 0.0f;
        // Children are inserted at explicit indexes 0 to 3, giving top-to-bottom order selector,
        // reset button, history, button row.
        linearLayout.addView(this.colorSelectorView, 0, colorViewParams);
        this.resetButton = new Button(getContext());
        this.resetButton.setText(yo.getString(decryptString("").intern()));
        LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        resetParams.weight = 0.0f;
        resetParams.setMargins(0, 0, 0, 40);
        this.resetButton.setOnClickListener(new DialogButtonListener(this, 2));
        linearLayout.addView(this.resetButton, 1, resetParams);
        linearLayout.addView(this.historySelectorView, 2, historyParams);
        linearLayout.addView(buttonLayout, 3, buttonParams);
        setContentView(linearLayout);
        // The old-color button gets the same complement-and-opaque text rule as the preview
        // button, applied to initialColor.
        this.oldColorButton.setBackgroundColor(this.initialColor);
        this.oldColorButton.setTextColor(~this.initialColor | 0xff000000);
        // Runs last, after every view exists. If initialColor is 0 this does nothing, because
        // ColorSelectorView starts with color 0.
        this.colorSelectorView.setColor(this.initialColor);
    }


    /**
     * Needs onCreate to have run first. Before that, colorSelectorView is null and this call
     * throws NullPointerException.
     */
    public void setColor(final int color) {
        colorSelectorView.setColor(color);
    }

    /**
     * Position-modulo-4 char transform with this class's own XOR constants.
     */
    private static String decryptString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x4dab6));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x59d3da78));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xa0d590b0));
                    break;

                default:
                    decoded.append((char) (~chars[i]));
                    break;
            }
        }
        return decoded.toString();
    }

    private static int xorIntBytes(int value) {
        int[] key = new int[4];
        key[3] = (value >> 24) & 0xFF;
        key[2] = (value >> 16) & 0xFF;
        key[1] = (value >> 8) & 0xFF;
        key[0] = value & 0xFF;

        for (int i = 0; i < key.length; i++) {
            key[i] ^= 0x62c73913;
        }

        return (key[0] & 0xFF) |
                ((key[1] & 0xFF) << 8) |
                ((key[2] & 0xFF) << 16) |
                ((key[3] << 24) & 0xFF000000);
    }

    /**
     * Callback for the outcome. It receives either the picked color or
     * ColorPref.RESETBTN_COLOR_CODE.
     */
    public interface OnColorChangedListener {
        private static String decryptString(String encoded) {
            StringBuilder decoded = new StringBuilder();
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 4) {
                    case 0:
                        decoded.append((char) (chars[i] ^ 0x21544));
                        break;
                    case 1:
                        decoded.append((char) (chars[i] ^ 0x56857e46));
                        break;
                    case 2:
                        decoded.append((char) (chars[i] ^ 0xdf457a11));
                        break;

                    default:
                        decoded.append((char) (~chars[i]));
                        break;
                }
            }
            return decoded.toString();
        }

        private static int xorIntBytes(int value) {
            int[] key = new int[4];
            key[3] = (value >> 24) & 0xFF;
            key[2] = (value >> 16) & 0xFF;
            key[1] = (value >> 8) & 0xFF;
            key[0] = value & 0xFF;

            for (int i = 0; i < key.length; i++) {
                key[i] ^= 0x60c60b21;
            }

            return (key[0] & 0xFF) |
                    ((key[1] & 0xFF) << 8) |
                    ((key[2] & 0xFF) << 16) |
                    ((key[3] << 24) & 0xFF000000);
        }

        void colorChanged(int color);
    }
}
