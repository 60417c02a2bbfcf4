/*
 * Acts as the menu's main button. It takes its colors from the menu, and when its icon is
 * requested it wraps that icon in a rotating drawable and adds the matching animators to the
 * menu's expand and collapse sets. The menu thus owns the animation state, while this button
 * supplies the drawable and the animators that drive it.
 */
package com.galnemex.youbasha.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.OvershootInterpolator;

final class MenuToggleFab extends AddFloatingActionButton {
    final FloatingActionsMenu menu;

    MenuToggleFab(FloatingActionsMenu menu, Context context) {
        super(context);
        this.menu = menu;
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 2086677800;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 352045));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1510570657));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ -1626546739));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * The menu's icon and normal colors are copied into the inherited fields before delegating, so
     * the base class redraws with the menu's values. Calling super first would render with
     * whatever colors were there before.
     */
    @Override
    final void refreshAppearance() {
        iconColor = menu.addButtonIconColor;
        normalColor = menu.addButtonNormalColor;
        super.refreshAppearance();
    }

    /**
     * Each call builds a new drawable, stores it in menu.rotatingDrawable and adds two more
     * animators to the menu's sets, so the menu always refers to the most recent drawable.
     * Expanding animates the property from 0 to 135 and collapsing from 135 back to 0. The
     * overshoot interpolator carries the value briefly past its target before it settles.
     */
    @Override
    public final Drawable getIconDrawable() {
        final FloatingActionsMenu.RotatingDrawable rotatingDrawable = new FloatingActionsMenu.RotatingDrawable(super.getIconDrawable());
        menu.rotatingDrawable = rotatingDrawable;
        final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
        // Both animators drive this one property on the same drawable, so the two animations
        // mirror each other.
        final String propertyName = decryptString("").intern();
        final ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(rotatingDrawable, propertyName, new float[] { 135.0f, 0.0f });
        final ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(rotatingDrawable, propertyName, new float[] { 0.0f, 135.0f });
        collapseAnimator.setInterpolator(overshootInterpolator);
        expandAnimator.setInterpolator(overshootInterpolator);
        // Expand is paired with the 0 to 135 animator and collapse with 135 to 0; swapping them
        // would turn the icon the wrong way for each state.
        menu.expandAnimation.play(expandAnimator);
        menu.collapseAnimation.play(collapseAnimator);
        return rotatingDrawable;
    }
}
