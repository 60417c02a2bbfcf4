// Stand-in for the messenger app's WDSButton (its design-system button).
package com.galnemex.wds.components.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class WDSButton extends Button {

    public WDSButton(Context context) {
        super(context);
    }

    public WDSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
