package com.zalvazo.notapp.features.event.domain.usecase;

import kotlin.coroutines.Continuation;

public final class EventDetailUseCaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long J$0;
    final TicketCheckUseCase this$0;
    int label;
    Object result;

    /**
     * Keeps the use case so that resumption calls back into the same instance.
     */
    public EventDetailUseCaseContinuation(TicketCheckUseCase useCase, Continuation completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark this call as a resumption of the suspended state machine
        label |= Integer.MIN_VALUE;
        // Resumption always passes 0L and this object as the continuation to joinEvent.
        return this.this$0.joinEvent(0L, this);
    }
}
