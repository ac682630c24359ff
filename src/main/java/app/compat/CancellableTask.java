/*
 * Runs a task's cancel callbacks at most once and tracks, under the object's monitor, whether that
 * cancellation is still in progress. cancel() sets both flags under the lock, runs the callbacks
 * outside it, then clears running and wakes every thread waiting on this object.
 */
package app.compat;

import handlers.CancelCallbacks;

import tasks.Cancellable;

public final class CancellableTask {
    public boolean canceled;
    public CancelCallbacks callbacks;
    public boolean running;

    public final void cancel() {
        CancelCallbacks pending;
        synchronized (this) {
            // Once canceled is set it is never cleared, so later calls return at once without
            // touching the callbacks.
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.running = true;
            // The callbacks are read under the lock but run after it is released, so they never
            // execute while the monitor is held.
            pending = this.callbacks;
        }
        if (pending != null) {
            try {
                Runnable cancelAction = (Runnable) pending.cancelAction;
                Cancellable cancellable = (Cancellable) pending.cancellable;
                Runnable afterCancel = (Runnable) pending.afterCancel;
                // Without a dedicated action, cancel the task and then run the follow-up.
                if (cancelAction == null) {
                    cancellable.cancel();
                    afterCancel.run();
                } else {
                    cancelAction.run();
                }
            } catch (Throwable th) {
                // Even when a callback throws, running is cleared and waiters are woken before the
                // error propagates.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
