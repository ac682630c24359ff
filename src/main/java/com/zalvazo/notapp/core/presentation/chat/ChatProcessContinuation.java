package com.zalvazo.notapp.core.presentation.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of one suspended revealBotMedia call between resumptions. invokeSuspend
 * re-enters that method on chatController.
 */
public final class ChatProcessContinuation extends ContinuationImpl {
    int label;
    java.lang.Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    boolean Z$0;
    final com.zalvazo.notapp.core.presentation.chat.ChatController chatController;
    public ChatProcessContinuation(com.zalvazo.notapp.core.presentation.chat.ChatController chatController, Continuation continuation) {
        super((Continuation)continuation);
        this.chatController = chatController;
    }
    
    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object p0) {
        this.result = p0;
        // The sign bit tells the suspend function that this call is a resumption.
        this.label |= 0x80000000;
        // The arguments passed are null and false; a resumed call restores its working values from
        // this object.
        return this.chatController.revealBotMedia(null, null, null, null, false, this);
    }
}
