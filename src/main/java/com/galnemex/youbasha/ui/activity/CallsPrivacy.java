/*
 * Call privacy settings. Voice and video each store a mode from 0 to 3 (EVERYONE, CONTACTS,
 * NOBODY, CUSTOM) under their own int key. BUTTONS holds four voice buttons, four video buttons
 * and the custom-list entry, and index i goes to CallsPrivacyClickListener. Per-contact custom
 * blocking is a boolean named BLOCK_PREFIX plus the JID, and getActiveList rebuilds the blocked
 * list by scanning all preferences.
 */
package com.galnemex.youbasha.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.galnemex.R;
import com.galnemex.core.CheckChangeHandler;
import com.galnemex.core.shp;
import com.galnemex.youbasha.ui.YoSettings.BaseSettingsActivity;

import java.util.ArrayList;
import java.util.Map;

public class CallsPrivacy extends BaseSettingsActivity {
    /**
     * Prefix for per-contact keys; the JID follows it directly with no separator.
     */
    static final String BLOCK_PREFIX = CheckChangeHandler.decodeText("").intern();
    static final String VOICE_MODE = "calls_voice_mode";
    static final String VIDEO_MODE = "calls_video_mode";

    public static final int EVERYONE = 0, CONTACTS = 1, NOBODY = 2, CUSTOM = 3;

    /**
     * Layout order is a rule: the voice button for mode m sits at index m and the video button at
     * 4 + m, so video CONTACTS is index 5. Index 8 opens the custom list.
     */
    private static final int[] BUTTONS = {R.id.you_calls_v0, R.id.you_calls_v1, R.id.you_calls_v2, R.id.you_calls_v3,
            R.id.you_calls_w0, R.id.you_calls_w1, R.id.you_calls_w2, R.id.you_calls_w3, R.id.you_calls_custom};

    /**
     * Scans every stored preference. A key counts only if it starts with the prefix, has its first
     * '@' beyond the prefix length, and maps to Boolean true. With a prefix of length 3, "PPP12@s"
     * keeps "12@s", while "PPP@s" is dropped because '@' sits at 3. Entries stored as false are
     * skipped, and the order follows the map's iteration.
     */
    public static ArrayList<String> getActiveList() {
        ArrayList<String> jids = new ArrayList<>();
        for (Map.Entry<String, ?> e : shp.prefs.getAll().entrySet())
            if (e.getKey().startsWith(BLOCK_PREFIX) && e.getKey().indexOf('@') > BLOCK_PREFIX.length() && Boolean.TRUE.equals(e.getValue()))
                jids.add(e.getKey().substring(BLOCK_PREFIX.length()));
        return jids;
    }

    /**
     * Reads the same key that getActiveList scans.
     */
    public static boolean isContactCustomBlocked(String jid) {
        return shp.getBooleanPriv(BLOCK_PREFIX + jid);
    }

    /**
     * Unblocking stores false instead of removing the key; getActiveList skips such entries.
     */
    public static void setContactCustomBlocked(String jid, boolean blocked) {
        shp.setBooleanPriv(BLOCK_PREFIX + jid, blocked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_calls_privacy);
        // After the listeners are wired, the stored modes index BUTTONS directly: voice at
        // VOICE_MODE and video at 4 + VIDEO_MODE. A stored value outside 0 to 3 checks the wrong
        // button or throws.
        for (int i = 0; i < BUTTONS.length; i++)
            findViewById(BUTTONS[i]).setOnClickListener(new CallsPrivacyClickListener(this, i));
        ((RadioButton) findViewById(BUTTONS[shp.getIntPriv(VOICE_MODE)])).setChecked(true);
        ((RadioButton) findViewById(BUTTONS[4 + shp.getIntPriv(VIDEO_MODE)])).setChecked(true);
    }

    /**
     * The voice and video handlers only write the mode; the radio views keep their own checked
     * state.
     */
    public static void onVoiceEveryoneClick(CallsPrivacy privacy) {
        shp.setIntPriv(VOICE_MODE, EVERYONE);
    }

    public static void onVoiceContactsClick(CallsPrivacy privacy) {
        shp.setIntPriv(VOICE_MODE, CONTACTS);
    }

    public static void onVoiceNobodyClick(CallsPrivacy privacy) {
        shp.setIntPriv(VOICE_MODE, NOBODY);
    }

    public static void onVoiceCustomClick(CallsPrivacy privacy) {
        shp.setIntPriv(VOICE_MODE, CUSTOM);
    }

    public static void onVideoEveryoneClick(CallsPrivacy privacy) {
        shp.setIntPriv(VIDEO_MODE, EVERYONE);
    }

    public static void onVideoContactsClick(CallsPrivacy privacy) {
        shp.setIntPriv(VIDEO_MODE, CONTACTS);
    }

    public static void onVideoNobodyClick(CallsPrivacy privacy) {
        shp.setIntPriv(VIDEO_MODE, NOBODY);
    }

    public static void onVideoCustomClick(CallsPrivacy privacy) {
        shp.setIntPriv(VIDEO_MODE, CUSTOM);
    }

    /**
     * Opens CustomList, which displays getActiveList.
     */
    public static void onCustomListClick(CallsPrivacy privacy) {
        privacy.startActivity(new Intent(privacy, CustomList.class));
    }
}
