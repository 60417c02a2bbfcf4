package com.galnemex.youbasha.colorPicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.EditText;
import android.view.ViewGroup;

import com.galnemex.core.ColorPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    private Activity activity;
    private final List<Integer> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // A colour preference opens the picker; its tab layout's name is hidden, so inflate(0) throws.
    @Test
    public void colourPreferenceOpensThePickerWhichStopsAtItsHiddenLayout() {
        ColorPref pref = new ColorPref(activity, null);
        assertThrows(Resources.NotFoundException.class, pref::showColor);
    }

    // RGB and HSV bars: setColor is silent; moving a bar reports the new colour, keeping alpha in HSV.
    @Test
    public void channelSelectorsReportUserChangesOnly() {
        RgbSelectorView rgb = new RgbSelectorView(activity);
        rgb.setOnColorChangedListener(heard::add);
        rgb.setColor(0x80112233);
        assertEquals(0, heard.size());
        assertEquals(0x22, rgb.bars[2].getProgress());
        rgb.bars[3].setProgress(0xFF);
        assertEquals(Integer.valueOf(0x801122FF), heard.get(0));

        HsvSelectorView hsv = new HsvSelectorView(activity);
        hsv.setOnColorChangedListener(heard::add);
        hsv.setColor(0x40FF0000);
        assertEquals(100, hsv.bars[2].getProgress());
        hsv.bars[0].setProgress(120);
        assertEquals(Integer.valueOf(0x4000FF00), heard.get(1));
    }

    // Hex input takes 6 or 8 digits with or without '#'; anything else is ignored.
    @Test
    public void hexInputParsesOnlyWholeColours() {
        assertEquals(Integer.valueOf(0xFFFF0000), HexSelectorView.parseColor("#ff0000"));
        assertEquals(Integer.valueOf(0x80FF0000), HexSelectorView.parseColor("80FF0000"));
        assertNull(HexSelectorView.parseColor("#FFF"));
        assertNull(HexSelectorView.parseColor("#GG0000"));
        HexSelectorView hex = new HexSelectorView(activity);
        hex.setOnColorChangedListener(heard::add);
        hex.setColor(0xFF00FF00);
        EditText input = (EditText) hex.getChildAt(0);
        assertEquals("#FF00FF00", input.getText().toString());
        input.setText("#0000ff");
        assertEquals(Arrays.asList(0xFF0000FF), heard);
    }

    // History keeps the latest pick first, once, and at most eight; a swatch click reports its colour.
    @Test
    public void historyKeepsRecentColoursFirst() {
        HistorySelectorView history = new HistorySelectorView(activity);
        for (int i = 0; i < 10; i++)
            history.selectColor(0xFF000000 | i);
        history.selectColor(0xFF000005);
        List<Integer> colors = new HistorySelectorView(activity).getColors();
        assertEquals(8, colors.size());
        assertEquals(Arrays.asList(0xFF000005, 0xFF000009, 0xFF000008), colors.subList(0, 3));
        history.setOnColorChangedListener(heard::add);
        history.getChildAt(1).performClick();
        assertEquals(Arrays.asList(0xFF000009), heard);
    }

    // The gradient dialog gives its two stops on OK and nothing when dismissed otherwise.
    @Test
    public void gradientDialogReturnsStopsOnlyOnOk() {
        GradientColorsDialog dialog = new GradientColorsDialog(activity);
        dialog.show();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) ((HexSelectorView) root.getChildAt(2)).getChildAt(0)).setText("#FF0000");
        root.getChildAt(3).performClick();
        assertArrayEquals(new int[]{0xFF000000, 0xFFFF0000}, dialog.getColors());

        GradientColorsDialog cancelled = new GradientColorsDialog(activity);
        cancelled.show();
        cancelled.dismiss();
        assertNull(cancelled.getColors());
    }
}
