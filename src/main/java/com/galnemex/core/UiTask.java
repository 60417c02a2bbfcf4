package com.galnemex.core;

import android.app.Activity;

import com.galnemex.jobqueue.job.SendReadReceiptJob;

import java.util.Arrays;

public final class UiTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object owner;
    public final boolean flag;

    public UiTask(SendReadReceiptJob receipt, boolean isGroup, int mode) {
        this.mode = mode;
        this.target = receipt;
        this.owner = null;
        this.flag = isGroup;
    }

    public UiTask(boolean showToast, Activity activity, int mode) {
        this.mode = mode;
        this.target = null;
        this.owner = activity;
        this.flag = showToast;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                new BuildInfo((Activity) owner, flag).execute();
                break;
            default:
                SendReadReceiptJob receipt = (SendReadReceiptJob) target;
                if (flag)
                    yo.chatStore.insertRow(receipt.jid, receipt.participant, Arrays.toString(receipt.messageIds));
                else
                    dep.holdReadTi(receipt.jid, receipt.messageIds);
                break;
        }
    }
}
