/*
 * Compound view that inflates a layout holding a TabHost and offers three color editors, HSV, RGB
 * and hex, as its tabs. Both constructors build everything through initLayout. The current color
 * lives in one field. setColor pushes a new value to all three editors and then reports it to a
 * single registered listener. Each editor is given a ViewColorListener tagged 0, 1 or 2 that holds
 * this view. onMeasure keeps the size measured while one particular tab is current, so switching
 * tabs does not resize the view.
 */
package com.galnemex.youbasha.colorPicker;

import X._0YF;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.galnemex.core.yo;
import com.galnemex.youbasha.others;

public class ColorSelectorView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Package-private rather than private, so other classes in colorPicker can reach the editors.
     */
    HexSelectorView hexSelector;
    HsvSelectorView hsvSelector;
    RgbSelectorView rgbSelector;
    /**
     * Starts at 0, so calling setColor(0) on a new view changes nothing and notifies nobody.
     */
    private int color;
    private OnColorChangedListener colorChangedListener;
    /**
     * Saved from the last measure pass on the reference tab. Until that tab has been measured,
     * both stay 0 and the view reports 0 by 0.
     */
    private int measuredHeight = 0;
    private int measuredWidth = 0;
    private TabHost tabHost;

    public ColorSelectorView(Context context) {
        super(context);
        initLayout();
    }

    public ColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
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
                    decoded.append((char) (chars[i] ^ 0x47faa));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x588e068f));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xed77cade));
                    break;

                default:
                    decoded.append((char) (~chars[i]));
                    break;
            }
        }
        return decoded.toString();
    }

    /**
     * The editors are created before any addTab call. TabHost asks the content factory for a view
     * as soon as the first tab is added and becomes current.
     */
    private void initLayout() {
        // Layout and view ids are resolved by name at run time through others.getID.
        View view = LayoutInflater.from(getContext())
                .inflate(others.getID(decryptString("").intern(), decryptString("")
                        .intern()), null);
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hsvSelector = new HsvSelectorView(getContext());
        hsvSelector.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hsvSelector.setOnColorChangedListener(new ViewColorListener(this, 0));
        rgbSelector = new RgbSelectorView(getContext());
        rgbSelector.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rgbSelector.setOnColorChangedListener(new ViewColorListener(this, 1));
        hexSelector = new HexSelectorView(getContext());
        hexSelector.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hexSelector.setOnColorChangedListener(new ViewColorListener(this, 2));
        this.tabHost = view.findViewById(others.getID(decryptString("").intern(),
                decryptString("").intern()));
        // setup must run before tabs are added, because this TabHost comes from an inflated layout
        // and not from a TabActivity.
        this.tabHost.setup();
        // One factory instance serves all three tabs. The tag passed to createTabContent tells it
        // which tab is being built.
        ColorTabContentFactory tabContentFactory = new ColorTabContentFactory(this);
        TabHost.TabSpec hsvTab = this.tabHost.newTabSpec(decryptString("")
                .intern()).setIndicator(decryptString("").intern(),
                _0YF.A01(yo.getCtx(), others.getID(decryptString("").intern(),
                        decryptString("").intern()))).setContent(tabContentFactory);
        TabHost.TabSpec rgbTab = this.tabHost.newTabSpec(decryptString("")
                .intern()).setIndicator(decryptString("").intern(),
                _0YF.A01(yo.getCtx(), others.getID(decryptString("").intern(),
                        decryptString("").intern()))).setContent(tabContentFactory);
        TabHost.TabSpec hexTab = this.tabHost.newTabSpec(decryptString("")
                .intern()).setIndicator(decryptString("").intern(),
                _0YF.A01(yo.getCtx(), others.getID(decryptString("").intern(),
                        decryptString("").intern()))).setContent(tabContentFactory);
        // Tabs are added in HSV, RGB, hex order, so the HSV tab is current first.
        this.tabHost.addTab(hsvTab);
        this.tabHost.addTab(rgbTab);
        this.tabHost.addTab(hexTab);
    }

    private static int xorIntBytes(int value) {
        int[] key = new int[4];
        key[3] = (value >> 24) & 0xFF;
        key[2] = (value >> 16) & 0xFF;
        key[1] = (value >> 8) & 0xFF;
        key[0] = value & 0xFF;

        for (int i = 0; i < key.length; i++) {
            key[i] ^= 0x4478af02;
        }

        return (key[0] & 0xFF) |
                ((key[1] & 0xFF) << 8) |
                ((key[2] & 0xFF) << 16) |
                ((key[3] << 24) & 0xFF000000);
    }

    public int getColor() {
        return color;
    }

    protected void onMeasure(int widthSpec, int heightSpec) {
        // super.onMeasure runs first so that getMeasuredHeight and getMeasuredWidth hold this
        // pass's values before they may be stored.
        super.onMeasure(widthSpec, heightSpec);

        // Remember the size measured on one tab and keep it for all tabs
        if (decryptString("").intern().equals(this.tabHost.getCurrentTabTag())) {
            this.measuredHeight = getMeasuredHeight();
            this.measuredWidth = getMeasuredWidth();
        }
        // Runs on every pass, so on other tabs the stored size overrides what super measured. For
        // example, if the reference tab measured 600 by 900, a taller tab still reports 600 by
        // 900.
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    /**
     * Equal colors are ignored, so neither the editors nor the listener hear about a repeat. For
     * example, calling setColor(0xFF00FF00) twice notifies the listener once.
     */
    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            // All three editors receive the new color before the listener runs.
            if (this.hsvSelector != null) {
                this.hsvSelector.setColor(color);
            }
            if (this.rgbSelector != null) {
                this.rgbSelector.setColor(color);
            }
            if (this.hexSelector != null) {
                this.hexSelector.setColor(color);
            }
            if (this.colorChangedListener != null) {
                this.colorChangedListener.colorChanged(getColor());
            }
        }
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops notifications.
     */
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.colorChangedListener = listener;
    }

    /**
     * Receives the view's color after each change that setColor accepts.
     */
    public interface OnColorChangedListener {
        private static String decryptString(String encoded) {
            StringBuilder decoded = new StringBuilder();
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 4) {
                    case 0:
                        decoded.append((char) (chars[i] ^ 0x4a8cb));
                        break;
                    case 1:
                        decoded.append((char) (chars[i] ^ 0x59c46d9b));
                        break;
                    case 2:
                        decoded.append((char) (chars[i] ^ 0x6be0cd32));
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
                key[i] ^= 0x7ec4c1ed;
            }

            return (key[0] & 0xFF) |
                    ((key[1] & 0xFF) << 8) |
                    ((key[2] & 0xFF) << 16) |
                    ((key[3] << 24) & 0xFF000000);
        }

        void colorChanged(int color);
    }
}
