/*
 * Wraps another BaseWorker and forwards each lifecycle call to it, keeping an ExceptionLogger
 * alongside; the foreground-info future is the only result that gets a listener attached.
 */
package com.galnemex.workmanager;

import core.ArgumentChecks;
import core.BaseWorker;
import core.ExceptionLogger;
import core.FutureListener;
import core.IndexedExecutor;
import core.ResultChecks;
import core.WorkFuture;

import androidx.work.WorkerParameters;

public final class FrequentWorkersAnomalyDetector$LogExceptionsWorker extends BaseWorker {
    public final BaseWorker delegate;
    public final ExceptionLogger exceptionLogger;

    /**
     * The base class is built from the delegate's app context, so the wrapper and the delegate
     * share that context.
     */
    public FrequentWorkersAnomalyDetector$LogExceptionsWorker(BaseWorker delegate, ExceptionLogger exceptionLogger, WorkerParameters workerParameters) {
        super(delegate.appContext, workerParameters);
        ArgumentChecks.checkAllNotNull(delegate, exceptionLogger, workerParameters);
        this.delegate = delegate;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public WorkFuture startWork() {
        // The delegate's future is returned as is; no listener is added here, only a non-null
        // result check.
        WorkFuture future = this.delegate.startWork();
        ResultChecks.checkNotNull(future);
        return future;
    }

    @Override
    public WorkFuture getForegroundInfoAsync() {
        WorkFuture future = this.delegate.getForegroundInfoAsync();
        // Attaches a listener to the delegate's future before handing it back.
        future.addListener(new FutureListener(future, 7, this), new IndexedExecutor(1));
        return future;
    }

    @Override
    public void onStopped() {
        // Stopping is forwarded so the delegate gets the same stop signal as the wrapper.
        this.delegate.onStopped();
    }
}
