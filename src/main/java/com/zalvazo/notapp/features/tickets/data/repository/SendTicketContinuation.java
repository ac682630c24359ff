/*
 * Continuation object for the suspending readTicketScripts call. It keeps the resume label and the
 * value delivered when the call resumes.
 */
package com.zalvazo.notapp.features.tickets.data.repository;

public final class SendTicketContinuation extends S6.c {
    int label;
    Object result;

    public SendTicketContinuation(R6.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters readTicketScripts with this same object, which now holds the stored result and
        // the flagged label.
        return TicketScriptsKt.readTicketScripts(this);
    }
}
