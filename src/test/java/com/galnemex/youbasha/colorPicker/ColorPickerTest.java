package com.galnemex.youbasha.colorPicker;

import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.res.Resources;

import com.galnemex.core.ColorPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    // A colour preference opens the picker; its tab layout's name is hidden, so inflate(0) throws.
    @Test
    public void colourPreferenceOpensThePickerWhichStopsAtItsHiddenLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorPref pref = new ColorPref(activity, null);
        assertThrows(Resources.NotFoundException.class, pref::showColor);
    }
}
