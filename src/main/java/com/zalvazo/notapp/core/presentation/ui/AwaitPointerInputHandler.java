/*
 * Provides one shared pointer-input handler that, on each call, runs an awaitPointerEventScope
 * block and turns its outcome into the coroutine return convention.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AwaitPointerInputHandler implements PointerInputEventHandler {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    public static final AwaitPointerInputHandler instance = new AwaitPointerInputHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = scope.awaitPointerEventScope(new ConsumePointerChangesSuspend(null), continuation);
        // Passing the suspend marker back unchanged lets the caller's coroutine suspend; any other
        // result means the block has finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
