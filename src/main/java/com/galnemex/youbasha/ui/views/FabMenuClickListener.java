/*
 * Turns a click into a change of menu state, with the integer given at construction choosing
 * between toggling and collapsing the floating actions menu. Attaching instances with different
 * codes lets one class drive both behaviours.
 */
package com.galnemex.youbasha.ui.views;

import android.view.View;

public final class FabMenuClickListener implements View.OnClickListener {
    public final FloatingActionsMenu menu;
    /**
     * Action code: 0 toggles the menu, and every other value, positive or negative, collapses it.
     */
    public final int action;

    public FabMenuClickListener(FloatingActionsMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 2086560500;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 398090));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1514443637));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ 1892157582));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }



    /**
     * Example: an instance built with code 0 alternates expand and collapse on successive clicks.
     * An instance built with 1 or -1 only ever calls collapse, so clicking it never expands the
     * menu.
     */
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                menu.toggle();
                return;
            }
            default: {
                menu.collapse();
                return;
            }
        }
    }


}
