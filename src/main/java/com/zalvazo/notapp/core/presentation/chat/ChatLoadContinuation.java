/*
 * Holds the state of one suspended ChatPresenter.awaitGate call between resumptions. label marks
 * where the call stopped and L$0 keeps one saved value. invokeSuspend re-enters awaitGate with
 * this object and a null first argument, so the resumed call relies on the state stored here.
 */
package com.zalvazo.notapp.core.presentation.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatLoadContinuation extends ContinuationImpl {
    int label;
    java.lang.Object result;
    Object L$0;
    final ChatPresenter chatPresenter;
    public ChatLoadContinuation(ChatPresenter chatPresenter, Continuation continuation) {
        super((Continuation)continuation);
        this.chatPresenter = chatPresenter;
    }
    
    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object p0) {
        this.result = p0;
        // The sign bit tells the suspend function that this call is a resumption.
        this.label |= 0x80000000;
        return this.chatPresenter.awaitGate(null, this);
    }
}
