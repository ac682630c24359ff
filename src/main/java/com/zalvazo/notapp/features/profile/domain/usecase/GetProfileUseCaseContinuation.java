package com.zalvazo.notapp.features.profile.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Despite its name, this holds suspend state for ConnectInstagramUseCase.execute; this$0 lets a
 * resumption re-enter that same use case.
 */
public final class GetProfileUseCaseContinuation extends ContinuationImpl {
     Object L$0;
     int label;
     Object result;
    final ConnectInstagramUseCase this$0;

    public GetProfileUseCaseContinuation(ConnectInstagramUseCase connectInstagramUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = connectInstagramUseCase;
    }

    // Stores the resumed value and re-enters the suspended call; the sign bit marks a resumption.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
