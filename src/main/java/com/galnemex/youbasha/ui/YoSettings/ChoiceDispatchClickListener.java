/*
 * Routes a dialog click to one of three handlers, chosen by the kind fixed at construction. The
 * three Object fields are cast to whatever that branch needs, so the constructor arguments must
 * match the kind. Kind 0 forwards to Themes.applySpinnerChoice. Kind 1 handles a lock-type choice
 * for a LockOptions target: item 0 opens the Pattern screen and item 1 opens the Pin screen, both
 * with the Bundle attached, while item 2 depends on whether a fingerprint is registered. Every
 * other kind forwards to translateImageButton.onListItemChosen with the clicked index.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.lockV2.LockOptions;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.galnemex.youbasha.ui.lockV2.locktypes.Pattern;
import com.galnemex.youbasha.ui.lockV2.locktypes.Pin;

import rc.whatsapp.conversation.translateImageButton;

public final class ChoiceDispatchClickListener implements DialogInterface.OnClickListener {
    /**
     * Second argument per kind: a String[] for kind 0, a Bundle for kind 1, and a String[] for
     * every other kind.
     */
    public final Object extra;
    /**
     * Third argument per kind: a Spinner for kind 0, a LockOptions for kind 1, and a View for
     * every other kind.
     */
    public final Object payload;
    /**
     * Owner of the dialog: a Themes for kind 0, an Activity for kind 1, and a translateImageButton
     * for every other kind.
     */
    public final Object host;
    /**
     * Selects the branch in onClick. Only 0 and 1 are matched explicitly, and every other value,
     * including negatives, takes the default branch.
     */
    public final int kind;

    public ChoiceDispatchClickListener(Object host, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The casts happen only here, so wrong argument types show up as a ClassCastException at
        // click time, not when the listener is built.
        switch (this.kind) {
            case 0:
                // The clicked index is not passed on in this branch; only the host, the string
                // array and the spinner are.
                Themes.applySpinnerChoice((Themes) this.host, (String[]) this.extra, (Spinner) this.payload);
                return;
            case 1:
                Activity activity = (Activity) this.host;
                Bundle bundle = (Bundle) this.extra;
                LockOptions options = (LockOptions) this.payload;
                // Stays null only on paths that return before the startActivity call, so that call
                // always receives a Pattern or Pin intent.
                Intent intent = null;
                switch (which) {
                    case 0:
                        intent = new Intent(activity, Pattern.class);
                        break;
                    case 1:
                        intent = new Intent(activity, Pin.class);
                        break;
                    case 2:
                        // Item 2 never launches a screen. Without a registered fingerprint it
                        // shows a long toast and returns. With one, it changes the lock for the
                        // JID taken from the LockOptions and returns.
                        if (!utils.hasFingerprintRegistered()) {
                            Toast toast = Toast.makeText(activity, yo.getString(decodeLockText("").intern()), Toast.LENGTH_LONG);
                            toast.show();
                            return;
                        } else {
                            LockUtils.changeLockForJID(options.getJID(), decodeLockText("").intern());
                            return;
                        }
                    // Any index above 2 leaves the dialog choice without effect.
                    default:
                        return;
                }
                // Reached only for items 0 and 1. The Bundle rides along as a single extra, so the
                // opened Pattern or Pin screen gets it under one key.
                activity.startActivity(intent.putExtra(decodeLockText("").intern(), bundle));
                return;
            default:
                // Unlike kind 0, this branch also passes the clicked index through.
                translateImageButton.onListItemChosen((translateImageButton) this.host, (String[]) this.extra, (View) this.payload, which);
                return;
        }
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodeLockText(String raw) {
        StringBuilder out = new StringBuilder();
        char[] arr = raw.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            // The position modulo 4 picks the step: for example, index 6 gives 2 and uses the
            // third constant. The cast to char keeps only the low 16 bits of each constant.
            // Indices 3, 7, 11 and so on are bitwise complemented. Each step undoes itself, so
            // applying the same pass twice restores the input.
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x00043535));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x587248A6));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0x85D1D0C0));
                    break;
                default:
                    out.append((char) (~arr[i]));
                    break;
            }
        }
        return out.toString();
    }

    // XORs each byte of the value with the low byte of the mask.
    private static int unmaskInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x1F61A282;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
