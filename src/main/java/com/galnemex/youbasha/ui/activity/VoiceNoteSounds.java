/*
 * Settings screen with one switch that stores the inverse of its checked state as a private
 * boolean preference, so a checked switch writes false; the flag defaults to true, which shows the
 * switch unchecked when nothing is stored.
 */
package com.galnemex.youbasha.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.galnemex.R;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.YoSettings.BaseSettingsActivity;

public class VoiceNoteSounds extends BaseSettingsActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_voice_note_sounds);
        CompoundButton sounds = findViewById(R.id.you_vn_sounds);
        sounds.setChecked(!shp.getBooleanPriv(yo.unscrambleString("").intern(), true));
        // Attached after setChecked so that showing the saved state does not write it back.
        sounds.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        shp.setBooleanPriv(yo.unscrambleString("").intern(), !checked);
    }
}
