package com.galnemex.core;

import android.app.Activity;
import android.app.ProgressDialog;

public class TaskController implements Runnable {
    final Activity activity;
    final Runnable work;
    ProgressDialog progressDialog;
    int progress;

    public TaskController(Activity activity, Runnable work) {
        this.activity = activity;
        this.work = work;
    }

    public static void onDialogClick(TaskController controller) {
        new Thread(controller).start();
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new ControllerTask(this, 0));
        this.work.run();
        this.activity.runOnUiThread(new ControllerTask(this, 2));
    }

    public static void onStart(TaskController controller) {
        controller.progressDialog = new ProgressDialog(controller.activity);
        controller.progressDialog.setIndeterminate(true);
        controller.progressDialog.setCancelable(false);
        controller.progressDialog.show();
    }

    public static void onUpdate(TaskController controller) {
        controller.progressDialog.setIndeterminate(false);
        controller.progressDialog.setProgress(controller.progress);
    }

    public static void onComplete(TaskController controller) {
        controller.progressDialog.dismiss();
    }

    public static void onCancel(TaskController controller) {
        controller.progressDialog.cancel();
    }
}
