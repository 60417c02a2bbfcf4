/*
 * Positions a swipeable row's three children for a given horizontal offset. The main view shifts
 * by the offset, the left view sits just past the left edge and the right view just past the right
 * edge, so all three slide together. It also starts the smooth scroll that fully opens whichever
 * side is being dragged.
 */
package com.galnemex.youbasha.ui.views;

import android.view.View;

final class SwipeLayoutHelper {
    int offset;
    YoSwipeableConvRow row;

    SwipeLayoutHelper(YoSwipeableConvRow row) {
        offset = 0;
        this.row = row;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 265735));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1482961096));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ 1384302774));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 780932788;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    /**
     * Example with row and main width 400, side views 100 wide and offset 60: the main view spans
     * 60..460, the left view -40..60 and the right view 460..560, so 60 of the left panel shows.
     * Children keep top 0 and their measured height, null children are skipped, and invalidate
     * forces a redraw.
     */
    public final void layoutViews(int offset) {
        final View leftView = row.getLeftView();
        final View rightView = row.getRightView();
        final View mainView = row.getMainView();
        if (mainView != null) {
            mainView.layout(0 + offset, 0, mainView.getMeasuredWidth() + (0 + offset), mainView.getMeasuredHeight());
        }
        if (leftView != null) {
            leftView.layout(-leftView.getMeasuredWidth() + offset, 0, leftView.getMeasuredWidth() + (-leftView.getMeasuredWidth() + offset), leftView.getMeasuredHeight());
        }
        if (rightView != null) {
            rightView.layout(row.getMeasuredWidth() + offset, 0, row.getMeasuredWidth() + offset + rightView.getMeasuredWidth(), rightView.getMeasuredHeight());
        }
        row.invalidate();
    }

    /**
     * A left drag scrolls to +leftWidth, which puts the left panel at 0..width (fully shown). A
     * right drag scrolls to -rightWidth. Nothing happens if the edge is neither of these or that
     * panel is null.
     */
    final void openCurrentSide() {
        final View leftView = row.getLeftView();
        final View rightView = row.getRightView();
        if (row.getCurrentDragEdge() == DragEdge.LEFT) {
            if (leftView != null) {
                row.smoothScrollTo(ScrollType.OPEN, leftView.getMeasuredWidth());
            }
        }
        else if (row.getCurrentDragEdge() == DragEdge.RIGHT && rightView != null) {
            row.smoothScrollTo(ScrollType.OPEN, -rightView.getMeasuredWidth());
        }
    }

}
