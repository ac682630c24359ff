/*
 * Holds the suspended state of CampaignUploadRepository.isUploadComplete, keeping the repository
 * it must call back into. invokeSuspend stores the resumed value in result, sets the sign bit of
 * label, then calls isUploadComplete again with null as the first argument and this frame.
 */
package com.zalvazo.notapp.features.campaign.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySuspendContinuation extends ContinuationImpl {
    Object arg;
    int label;
    Object result;
    final CampaignUploadRepository repository;

    public RepositorySuspendContinuation(CampaignUploadRepository campaignUploadRepository, Continuation continuation) {
        super(continuation);
        this.repository = campaignUploadRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.isUploadComplete(null, this);
    }
}
