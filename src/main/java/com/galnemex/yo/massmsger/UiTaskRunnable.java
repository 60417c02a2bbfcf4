/*
 * Wraps one UI step as a Runnable: an integer type code plus a payload whose class the code
 * implies. run() casts the payload accordingly. Code 0 dismisses a ProgressDialog and then shows a
 * notice. Code 1 tints a TextView's background. Code 2 shows a CustomAlertDialogBuilder's dialog.
 * Code 3 shows a translation result. Any other code refreshes a BasicNavigationView. The code and
 * payload must match, or the cast throws ClassCastException.
 */
package com.galnemex.yo.massmsger;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.widget.TextView;

import com.galnemex.core.ColorStore;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.yo;
import com.galnemex.youbasha.others;
import com.SelviTro.Translate.YTranslate;

import rc.whatsapp.home.RCTABS.BasicNavigationView;

public final class UiTaskRunnable implements Runnable {
    public final Object payload;
    public final int type;

    public UiTaskRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * XORs each char with one of four constants chosen by the index modulo 4. The cast to char
     * keeps the low 16 bits.
     */
    private static String decodeString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x2e079));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x56ccdcc8));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xe2889702));
                    break;
                default:
                    decoded.append((char) (chars[i] ^ -1));
                    break;
            }
        }
        return decoded.toString();
    }

    private static int xorInt(int i) {
        int[] bytes = {i & 255, (i >> 8) & 255, (i >> 16) & 255, (i >> 24) & 255};
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes[i2] = bytes[i2] ^ 0x711d9363;
        }
        return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // The progress dialog is dismissed before the notice is shown, so the two are
                // never on screen together.
                Dialog dlgDel = (ProgressDialog) this.payload;
                dlgDel.dismiss();
                String str = decodeString("");
                NotificationHelper.PathBuilder.show(str.intern(), yo.getCtx(), 0);
                return;
            case 1:
                TextView txt = (TextView) this.payload;
                // A TextView with no background drawable is left as it is, since calling
                // setColorFilter on null would throw.
                if (txt.getBackground() == null) {
                    return;
                }
                // SRC_ATOP applies the counter colour only over the drawable's existing pixels, so
                // its shape is kept.
                txt.getBackground().setColorFilter(others.getHomeCounterBKColor(ColorStore.getDefaultHomeRowsUnreadBkColor()), PorterDuff.Mode.SRC_ATOP);
                return;
            case 2:
                ((CustomAlertDialogBuilder) this.payload).create().show();
                return;
            case 3:
                YTranslate.showResult((String) this.payload);
                return;
            // Covers every code above 3 as well as negatives, so any unexpected code treats the
            // payload as a BasicNavigationView.
            default:
                BasicNavigationView.refresh((BasicNavigationView) this.payload);
                return;
        }
    }
}
