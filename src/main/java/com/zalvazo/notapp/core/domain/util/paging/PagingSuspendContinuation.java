/*
 * Holds the state of one suspended PageLoader.loadNextPage call between resumptions. label records
 * where the call stopped, result receives the resumed value, and the L$ and I$0 slots keep values
 * across the pause.
 */
package com.zalvazo.notapp.core.domain.util.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingSuspendContinuation extends ContinuationImpl {
    int label;
    java.lang.Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    int I$0;
    final PageLoader pageLoader;
    public PagingSuspendContinuation(PageLoader pageLoader, Continuation continuation) {
        super((Continuation)continuation);
        this.pageLoader = pageLoader;
    }
    
    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object p0) {
        this.result = p0;
        // The sign bit tells the suspend function that this call is a resumption.
        this.label |= 0x80000000;
        // Passing this object back lets loadNextPage restore its saved state and go on from label
        // instead of starting over.
        return this.pageLoader.loadNextPage(this);
    }
}
