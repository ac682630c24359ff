/*
 * Holds the state of one suspended ActionHandler.handle call between resumptions. label marks the
 * stop point, result receives the resumed value, and L$0 keeps one saved value. invokeSuspend
 * re-enters handle with this object and a null first argument, so the resumed call depends on the
 * state saved here.
 */
package com.zalvazo.notapp.core.presentation.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenSuspendContinuation extends ContinuationImpl {
    int label;
    java.lang.Object result;
    Object L$0;
    final ActionHandler actionHandler;
    public ScreenSuspendContinuation(ActionHandler actionHandler, Continuation continuation) {
        super((Continuation)continuation);
        this.actionHandler = actionHandler;
    }
    
    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object p0) {
        this.result = p0;
        // The sign bit tells the suspend function that this call is a resumption.
        this.label |= 0x80000000;
        return this.actionHandler.handle(null, this);
    }
}
