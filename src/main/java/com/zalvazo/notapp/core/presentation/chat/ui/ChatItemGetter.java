package com.zalvazo.notapp.core.presentation.chat.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The result does not depend on kind: every branch runs the same read.
 */
public final class ChatItemGetter implements Function1 {
    public final List items;
    public final int kind;
    public ChatItemGetter(List items, int kind) {
        super();
        this.kind = kind;
        this.items = items;
    }
    
    // Reads the item at the given index; every kind yields null.
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object id) {
        switch (this.kind) {
            case 0: {
                // The argument must be a Number. intValue truncates, so 2.9 reads index 2.
                int __index = ((java.lang.Number)id).intValue();
                // The element is discarded, but an index outside 0..size-1 still throws
                // IndexOutOfBoundsException.
                items.get(__index);
                return null;
            }
            case 1: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
            case 2: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
            case 3: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
            case 4: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
            case 5: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
            case 6: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
            case 7: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
            default: {
                int __index = ((java.lang.Number)id).intValue();
                items.get(__index);
                return null;
            }
        }
    }
}
