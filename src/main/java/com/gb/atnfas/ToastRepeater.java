/*
 * Calls show on one Toast on every tick of a countdown, which keeps a short toast on screen for
 * the timer's span. Nothing happens when the countdown finishes.
 */
package com.gb.atnfas;

import android.os.CountDownTimer;
import android.widget.Toast;

class ToastRepeater extends CountDownTimer {
    final Toast toast;

    ToastRepeater(long millisInFuture, long countDownInterval, Toast toast) {
        super(millisInFuture, countDownInterval);
        this.toast = toast;
    }

    public void onFinish() { }

    public void onTick(long millisUntilFinished) {
        toast.show();
    }
}
