// Stand-in for the messenger app's bottom sheet dialog.
package X;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OptionsBottomSheet extends BottomSheetDialog {

    public OptionsBottomSheet(Context context, int theme) {
        super(context, theme);
    }
}
