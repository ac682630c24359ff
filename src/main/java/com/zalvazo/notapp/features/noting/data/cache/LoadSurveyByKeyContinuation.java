/*
 * Holds the saved state of a suspended SurveyCacheStore.loadSurveyByKey call in its fields;
 * invokeSuspend resumes that call by invoking loadSurveyByKey again with this object.
 */
package com.zalvazo.notapp.features.noting.data.cache;

import coroutine.Continuation;
import coroutineimpl.ContinuationImpl;

public final class LoadSurveyByKeyContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SurveyCacheStore this$0;

    public LoadSurveyByKeyContinuation(SurveyCacheStore surveyCacheStore, Continuation continuation2) {
        super(continuation2);
        this.this$0 = surveyCacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit, so the low 31 bits of label stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSurveyByKey(null, this);
    }
}
