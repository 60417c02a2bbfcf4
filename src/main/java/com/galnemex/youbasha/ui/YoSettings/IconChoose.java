/*
 * Lets the user pick an icon from a radio group, storing the position of the checked button under
 * a private int key and flagging a restart.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galnemex.R;
import com.galnemex.core.shp;
import com.galnemex.core.yo;

public class IconChoose extends BaseSettingsActivity {
    /**
     * Private preference key holding the chosen child index of the radio group.
     */
    static final String ICON_KEY = yo.unscrambleString("").intern();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_icon_choose);
        // The stored index selects which child to check, so it must be below the group's child
        // count. The listener is attached afterwards, so this initial check isn't saved and
        // doesn't flag a restart.
        RadioGroup group = findViewById(R.id.you_icon_group);
        ((RadioButton) group.getChildAt(shp.getIntPriv(ICON_KEY))).setChecked(true);
        group.setOnCheckedChangeListener(new IconChoiceListener(this, group));
    }

    /**
     * Stores the child index rather than the view id, matching how onCreate reads it back.
     */
    public static void onIconChecked(IconChoose chooser, RadioGroup group, int id) {
        shp.setIntPriv(ICON_KEY, group.indexOfChild(group.findViewById(id)));
        BaseSettingsActivity.setMustRestart(true);
    }
}
