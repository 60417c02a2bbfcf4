/*
 * A Preference that keeps the last view it was bound to, so code outside the class can reach its
 * widgets. onBindView stores the view on every bind, setView replaces it directly, and getPrefView
 * returns whichever was set last, or null before either has run. The four constructors only pass
 * their arguments on to Preference.
 */
package com.galnemex.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

public class PreviewPref extends Preference {
    private View prefView;

    public PreviewPref(Context context) {
        super(context);
    }

    public PreviewPref(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewPref(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument Preference constructor exists only from API 21, hence the TargetApi mark.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreviewPref(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // XORs each byte of an int with a fixed mask.
    private static int decodeInt(int i) {
        int[] is = new int[4];
        is[3] = i >> 24 & 0xff;
        is[2] = i >> 16 & 0xff;
        is[1] = i >> 8 & 0xff;
        is[0] = i & 0xff;
        for (int i1 = 0; i1 < is.length; i1++) {
            // Only the low byte 0x3c is kept by the & 0xff below; for example, 0 becomes
            // 0x3c3c3c3c.
            is[i1] ^= 0x11c98a3c;
        }
        return is[0] & 0xff | (is[1] & 0xff) << 8 | (is[2] & 0xff) << 16 | (is[3] & 0xff) << 24;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // The position i % 4 picks XOR or bit inversion; after the char cast, the masks act as
            // 0xb2e0, 0x9904 and 0xab04.
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x3b2e0));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x58469904));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe08ab04));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    // layout is loaded so set prefView
    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Every bind overwrites the stored view, including one set through setView, so the latest
        // binding always wins.
        prefView = view;
    }

    // to get prefView from outside pref class
    public View getPrefView() {
        // Null until onBindView or setView has run at least once.
        return prefView;
    }

    public void setView(View view) {
        // Holds only until the next onBindView call replaces it.
        this.prefView = view;
    }
}
