package com.galnemex.core;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class TouchImageListener implements View.OnTouchListener {

    final TouchImageView imageView;
    private PointF lastTouch;

    TouchImageListener(TouchImageView imageView) {
        this.imageView = imageView;
        this.lastTouch = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        imageView.scaleDetector.onTouchEvent(event);
        imageView.gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        if (imageView.state == TouchImageView.State.NONE
                || imageView.state == TouchImageView.State.DRAG
                || imageView.state == TouchImageView.State.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(curr);
                    if (imageView.fling != null) {
                        FlingRunnable fling = imageView.fling;
                        // Stop a running fling before starting a new drag
                        if (fling.scroller != null) {
                            fling.v.setState(TouchImageView.State.NONE);
                            fling.scroller.forceFinished(true);
                        }
                    }
                    imageView.setState(TouchImageView.State.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (imageView.state == TouchImageView.State.DRAG) {
                        float deltaX = curr.x - lastTouch.x;
                        float deltaY = curr.y - lastTouch.y;
                        float fixTransX = imageView.getImageWidth() <= imageView.viewWidth ? 0
                                : deltaX;
                        float fixTransY = imageView.getImageHeight() <= imageView.viewHeight ? 0
                                : deltaY;
                        imageView.matrix.postTranslate(fixTransX, fixTransY);
                        imageView.fixTrans();
                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    imageView.setState(TouchImageView.State.NONE);
                    break;
            }
        }

        imageView.setImageMatrix(imageView.matrix);
        return true;
    }

    private static String decodeString(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    chars[i] ^= 0x3fef6;
                    break;
                case 1:
                    chars[i] ^= 0x5862638c;
                    break;
                case 2:
                    chars[i] ^= 0x50b2a8f4;
                    break;
                default:
                    chars[i] = (char) ~chars[i];
                    break;
            }
            output.append(chars[i]);
        }
        return output.toString();
    }

    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xec095a25;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
