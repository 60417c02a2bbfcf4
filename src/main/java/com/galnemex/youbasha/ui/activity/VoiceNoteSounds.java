package com.galnemex.youbasha.ui.activity;

import android.app.Activity;

public class VoiceNoteSounds extends Activity {
}
