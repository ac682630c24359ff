/*
 * Bridges a platform OutcomeReceiver to a coroutine continuation, resuming it exactly once with
 * either a result or a failure. The inherited AtomicBoolean is the received-outcome flag.
 */
package app.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final CancellableContinuation continuation;

    public ContinuationOutcomeReceiver(CancellableContinuation cancellableContinuationImpl) {
        super(false);
        this.continuation = cancellableContinuationImpl;
    }

    public final void onError(Throwable th) {
        // Only the first of onError or onResult flips the flag from false to true; any later call
        // is ignored. The throwable is wrapped as a failure result so that the continuation
        // resumes by throwing it.
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(th));
        }
    }

    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(obj);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
