/*
 * Keeps the state of UploadAvatarUseCase.uploadAvatar between suspensions. The label field holds
 * the resume point, L$0 through L$3 hold values that must survive a suspension, and result takes
 * the value a resumption delivers. On resume, uploadAvatar is called again with null for its three
 * arguments and this object, so its state comes from these fields.
 */
package com.zalvazo.notapp.features.profile.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileActionContinuation extends ContinuationImpl {
     Object L$0;
     Object L$1;
     Object L$2;
     Object L$3;
     int label;
     Object result;
    final UploadAvatarUseCase this$0;

    public ProfileActionContinuation(UploadAvatarUseCase useCase, Continuation continuation) {
        super(continuation);
        this.this$0 = useCase;
    }

    // Stores the resumed value and re-enters the suspended call; the sign bit marks a resumption.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadAvatar(null, null, null, this);
    }
}
