/*
 * Lets the user pick a style from a radio group and pick a font. refreshStyles, run on each
 * onResume and by PreviewRunnable with index 0, rebuilds the state of every radio button. The
 * first button and one fixed tag are always selectable; other buttons are selectable with a check
 * icon when cem reports their pack installed, and otherwise show a lock icon and a no-op checked
 * listener. handleDeleteTouch treats an up-touch on a button's right icon as a request to delete
 * that pack's folder, then rebuilds the list. Which button is checked comes from comparing each
 * tag with a value read through shp.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.Preference;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.galnemex.emoji.cem;
import com.galnemex.core.ColorStore;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.backuprestore.BackupFileFilter;
import com.galnemex.youbasha.task.utils;

import java.io.File;

public class UniversalStyle extends BasePreferenceActivity {

    public static final int defaultStyle = 0;

    private RadioGroup styleGroup;
    /**
     * Fetched again and tinted on every refreshStyles call, and shared by all buttons that show
     * them.
     */
    private Drawable lockIcon;
    private Drawable checkIcon = null;

    private static String decodeString(String input) {
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c;
            switch (i % 4) {
                case 0:
                    //first char of every group of four
                    c = (char) (chars[i] ^ 0x161e7);
                    result.append(c);
                    break;

                case 1:
                    //second char of every group of four
                    c = (char) (chars[i] ^ 0x339db9e);
                    result.append(c);
                    break;

                case 2:
                    //third char of every group of four
                    c = (char) (chars[i] ^ 0x96d85961);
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
            buffer[i] ^= 0x4d1daa89;
        }
        return ((buffer[0] & 0xFF) << 0) | ((buffer[1] & 0xFF) << 8) |
                ((buffer[2] & 0xFF) << 16) | ((buffer[3] & 0xFF) << 24);
    }

    /**
     * Uses onCreatePrivate from the base class rather than super.onCreate, so the lint check is
     * suppressed.
     */
    @SuppressLint("MissingSuperCall")
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        final String resName = decodeString("");
        super.onCreatePrivate(savedInstanceState);

        setContentView(yo.getID(resName.intern(), decodeString("").intern()));
        addPreferencesFromResource(yo.getID(resName.intern(), decodeString("").intern()));

        final Preference fontFilePicker = findPreference(decodeString("").intern());
        fontFilePicker.setOnPreferenceClickListener(new FontClickListener(this, 1));

        final Preference fontTextPicker = findPreference(decodeString("").intern());
        final String savedFontName = shp.getFontName();
        // The summary shows shp's font name only when the saved name equals the fixed string;
        // otherwise it shows a string resource.
        fontTextPicker.setSummary(savedFontName.equals(decodeString("").intern()) ? shp.getFontName() : yo.getString(decodeString("").intern()));
        fontTextPicker.setOnPreferenceClickListener(new FontClickListener(this, 0));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding on every resume means packs installed or removed while the screen was hidden
        // are reflected.
        refreshStyles();
    }

    final void refreshStyles() {

        styleGroup = findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));

        lockIcon = yo.getDrawableByName(decodeString("").intern());
        // mutate() gives this drawable its own state, so the tint does not leak to other users of
        // the same resource.
        lockIcon.mutate().setColorFilter(ColorStore.getFabColorNormal(), PorterDuff.Mode.SRC_ATOP);

        checkIcon = yo.getDrawableByName(decodeString("").intern());
        checkIcon.mutate().setColorFilter(ColorStore.getFabColorNormal(), PorterDuff.Mode.SRC_ATOP);

        // The first child is always made selectable without a pack check; this cast, like the ones
        // in the loop, assumes every child is a RadioButton.
        RadioButton radioButtonTransparent = (RadioButton) styleGroup.getChildAt(0);
        applyRadioState(radioButtonTransparent);

        for (int i = 1; i < styleGroup.getChildCount(); i++) {

            final RadioButton radioButton = (RadioButton) styleGroup.getChildAt(i);
            // The tag is the style key; a button without a tag throws NullPointerException here.
            final String theme = radioButton.getTag().toString();
            final boolean isPackInstalled = cem.isEmojiPackInstalled(theme);

            // This tag is always selectable whether or not cem reports it installed.
            if (theme.equals(decodeString("").intern())) {
            	applyRadioState(radioButton);

            } else if (isPackInstalled) {
                applyRadioState(radioButton);
                // applyRadioState clears the compound drawables, so the check icon has to be set
                // after it.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null);
                radioButton.setOnTouchListener(new StyleTouchListener(this, radioButton, 1));

            } else {
                // Replaces any toggle listener that an earlier refresh may have attached, so
                // checking a locked button triggers no setting change.
                radioButton.setOnCheckedChangeListener(new CheckedNoOpListener());
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, lockIcon, null);
                radioButton.setOnTouchListener(new StyleTouchListener(this, radioButton, 0));
            }
        }
    }

    /**
     * Resets a button to a plain selectable state: icons and touch handler are cleared, and a
     * SettingToggleListener is built from its tag. The listener is attached before setChecked, so
     * a check-state change made here also reaches it. The button is checked only when its tag
     * equals the stored value.
     */
    private static void applyRadioState(RadioButton radioButton) {

        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        radioButton.setOnTouchListener(null);
        String theme = radioButton.getTag().toString();
        radioButton.setOnCheckedChangeListener(new SettingToggleListener(theme, 1));
        radioButton.setChecked(theme.equals(shp.getStringPriv(decodeString("").intern(), decodeString("").intern())));

    }

    /**
     * Handles only ACTION_UP at or right of the right icon's left edge, with 50 px of slack; for
     * example, a right edge of 1000 and an icon 60 wide accept a raw x of 890 or more. It returns
     * true to consume that touch and false for all others. The right drawable must be non-null,
     * and refreshStyles sets one alongside each touch listener it attaches.
     */
    public static boolean handleDeleteTouch(UniversalStyle universalStyle, RadioButton radioButton, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (radioButton.getRight() - radioButton.getCompoundDrawables()[2].getBounds().width() - 50)) {

                // Without storage permission only a toast is shown, but the touch is still
                // consumed.
                if (utils.isStorageGranted()) {
                    File f = new File(yo.emojifolder + File.separator + radioButton.getTag().toString());

                    if (f.isDirectory()) {
                        // Only files accepted by BackupFileFilter(6) are deleted; File.delete
                        // fails on a non-empty directory, so any other files keep the folder in
                        // place.
                        File[] zips = f.listFiles(new BackupFileFilter(6));
                        for (File zip: zips)
                            zip.delete();

                        f.delete();
                        Toast.makeText(universalStyle, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
                        // Rebuilding shows the removed pack as locked again.
                        universalStyle.refreshStyles();
                    } else Toast.makeText(universalStyle, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
                } else Toast.makeText(universalStyle, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

}
