/*
 * Bridges PixelCopy's finish callback to a coroutine. The listener holds the suspended
 * continuation, and when the copy completes it resumes it, so the waiting caller receives the
 * integer status as its result.
 */
package com.zalvazo.notapp.core.presentation.capture;

import android.view.PixelCopy;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class PixelCopyCompletionListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuationImpl continuation;
    
    public PixelCopyCompletionListener(CancellableContinuationImpl continuation) {
        super();
        this.continuation = continuation;
    }
    
    @java.lang.Override
    public final void onPixelCopyFinished(int copyResult) {
        // Resumes the waiting coroutine with the PixelCopy result code.
        continuation.resumeWith(copyResult);
    }
}
