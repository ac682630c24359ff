/*
 * One-argument callback that forwards to a static NotingComponentImpl handler chosen by kind. Kind
 * 0 sends an Integer to onBuyNotCoin, and any other value sends a ChildStack to onStackChanged.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import com.arkivanov.decompose.router.stack.ChildStack;

import app.functions2.Invoke1;

public final class NotingComponentFunction implements Invoke1 {
    public final int kind;
    public final NotingComponentImpl owner;

    public NotingComponentFunction(NotingComponentImpl owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to suit the branch, so pairing a kind with the wrong argument type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return NotingComponentImpl.onBuyNotCoin(this.owner, (Integer) obj);
            default:
                return NotingComponentImpl.onStackChanged(this.owner, (ChildStack) obj);
        }
    }
}
