/*
 * Base for preference screens with a live preview. onCreate inflates the shared layout and prefs,
 * then caches the preview view. onStart posts the subclass's previewTask 300 ms later on mHandler,
 * and each shared-preference change invalidates the preview so it redraws.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.galnemex.R;

abstract class PreviewPreferenceActivity extends BasePreferenceActivity implements IPreviewScreen {
    private View previewView;

    abstract Runnable previewTask();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_pref_screen);
        addPreferencesFromResource(R.xml.you_prefs);
        initPreview();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh task is built on every start, so returning to the screen runs the preview setup
        // again.
        mHandler.postDelayed(previewTask(), 300);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // previewView must already be set by initPreview in onCreate before any change arrives.
        updatePreview();
    }

    @Override
    public void initPreview() {
        previewView = findViewById(R.id.you_preview);
    }

    @Override
    public void updatePreview() {
        previewView.invalidate();
    }
}
