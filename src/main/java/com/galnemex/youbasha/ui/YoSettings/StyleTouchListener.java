/*
 * Touch listener for a style radio button. Action 1 defers to UniversalStyle.handleDeleteTouch and
 * returns its result. Any other action starts a FileDownloadTask with the button's text and tag
 * once the finger lifts.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

public final class StyleTouchListener implements View.OnTouchListener {
    public final UniversalStyle style;
    public final RadioButton button;
    public final int action;

    public StyleTouchListener(UniversalStyle style, RadioButton button, int action) {
        this.style = style;
        this.button = button;
        this.action = action;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (action) {
            case 1:
                return UniversalStyle.handleDeleteTouch(style, button, event);
            default:
                // Every event is reported as consumed, so the touch doesn't reach the button's own
                // handling. The tag must be non-null or toString throws.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    new FileDownloadTask(style, button.getText().toString(), button.getTag().toString()).execute();
                return true;
        }
    }
}
