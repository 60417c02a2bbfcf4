/*
 * Settings screen for a home-screen widget, with a live preview. onCreate loads the layout and
 * preferences and caches the preview view. Each shared preference change, and a delayed
 * PreviewRunnable posted in onStart, repaint the preview's background and text colours from
 * others.getColor. onPause asks WidgetProvider to update the real widget, so saved choices reach
 * it when the screen is left.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnemex.core.WidgetProvider;
import com.galnemex.core.yo;
import com.galnemex.youbasha.others;

public class YoWAWidget extends BasePreferenceActivity implements IPreviewScreen {

    /**
     * Null until initPreview runs; updatePreview returns early while it is null.
     */
    private View previewView;
    /**
     * Uses the same per-position XOR and negate scheme as the other settings screens, with its own
     * constants.
     */
    private static String decodeString(String input) {
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c;
            switch (i % 4) {
                case 0:
                    //first char of every group of four
                    c = (char) (chars[i] ^ 0x30a7f);
                    result.append(c);
                    break;

                case 1:
                    //second char of every group of four
                    c = (char) (chars[i] ^ 0x56db5e1d);
                    result.append(c);
                    break;

                case 2:
                    //third char of every group of four
                    c = (char) (chars[i] ^ 0x1728c23b);
                    result.append(c);
                    break;
                default:
                    //negation of char
                    result.append((char) ~chars[i]);
            }
        }
        return result.toString();
    }
    private static int decodeInt(int n) {

        int[] buffer = new int[4];
        buffer[3] = (n >> 24) & 0xFF;
        buffer[2] = (n >> 16) & 0xFF;
        buffer[1] = (n >> 8) & 0xFF;
        buffer[0] = n & 0xFF;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= 0x294851f;
        }
        return ((buffer[0] & 0xFF) << 0) | ((buffer[1] & 0xFF) << 8) |
                ((buffer[2] & 0xFF) << 16) | ((buffer[3] & 0xFF) << 24);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        final String resName = decodeString("");
        super.onCreate(savedInstanceState);

        setContentView(yo.getID(resName.intern(), decodeString("").intern()));
        addPreferencesFromResource(yo.getID(resName.intern(), decodeString("").intern()));

        initPreview();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pushes the current settings to the real widget each time the screen is paused.
        WidgetProvider.updateYoWAWidget(yo.getCtx());
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // Any preference change repaints the whole preview, not only the setting that changed.
        updatePreview();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The 300 ms delay lets the first paint happen after the layout is in place; index 7
        // reaches PreviewRunnable's default case, which casts back to this class. mHandler comes
        // from the base class.
        mHandler.postDelayed(new PreviewRunnable(this, 7), 300);
    }

    @Override
    public void initPreview() {
        previewView = findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
    }

    @Override
    public void updatePreview() {

        if (previewView == null)
            return;

        // The inner views are looked up by name on every call rather than cached.
        View widget = previewView.findViewById(others.getID(decodeString("").intern(), decodeString("").intern()));

        TextView name = widget.findViewById(others.getID(decodeString("").intern(), decodeString("").intern()));
        TextView time = widget.findViewById(others.getID(decodeString("").intern(), decodeString("").intern()));
        // The view must actually be a Button or the cast throws; Button extends TextView, so the
        // assignment holds.
        TextView msg = (Button) widget.findViewById(others.getID(decodeString("").intern(), decodeString("").intern()));

        // Passed to others.getColor as the default background; Color.parseColor throws
        // IllegalArgumentException if the string is not a valid colour.
        int nightWidgetColor = Color.parseColor(decodeString("").intern());

        widget.setBackgroundColor(others.getColor(decodeString("").intern(), nightWidgetColor));

        name.setTextColor(others.getColor(decodeString("").intern(), Color.WHITE));

        // Time and message share one colour, read once.
        int textColor = others.getColor(decodeString("").intern(), Color.WHITE);
        time.setTextColor(textColor);
        msg.setTextColor(textColor);

        // Invalidating forces a redraw with the new colours.
        previewView.invalidate();

    }
}
