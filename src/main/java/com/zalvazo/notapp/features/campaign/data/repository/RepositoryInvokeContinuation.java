/*
 * Holds the suspended state of CampaignScriptLoader.readCampaignScript; on resume invokeSuspend
 * stores the result, sets the sign bit of label and calls readCampaignScript again with this same
 * frame.
 */
package com.zalvazo.notapp.features.campaign.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryInvokeContinuation extends ContinuationImpl {
    int label;
    Object result;

    public RepositoryInvokeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CampaignScriptLoader.INSTANCE.readCampaignScript(this);
    }
}
