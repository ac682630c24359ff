/*
 * Context element that can wrap a continuation and later release the one it wrapped.
 */
package app.coroutine;

public interface ContinuationInterceptor extends CoroutineElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
