/*
 * Acts either as a one-argument list lambda or as a zero-argument click action, depending on which
 * constructor built it. The first constructor keeps only items, so only invoke(Object) can work
 * with it. The second keeps onItemClick and item, so only invoke() can. Calling the other method
 * reads a null field and throws NullPointerException.
 */
package com.zalvazo.notapp.core.presentation.chat.ui;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The result does not depend on kind: every branch runs the same read. Kind 8 is the click
 * handler of a list row, which hands its item to onItemClick.
 */
public final class ListItemInvoker implements Function1<Object, Unit>, Function0<Unit> {
    public final List items;
    public final int kind;
    public final Function1 onItemClick;
    public final Object item;
    /**
     * Leaves onItemClick and item null, so invoke() must not be called on an instance made here.
     */
    public ListItemInvoker(List items, int kind) {
        super();
        this.kind = kind;
        this.items = items;
        this.onItemClick = null;
        this.item = null;
    }

    /**
     * Leaves items null, so invoke(Object) must not be called on an instance made here.
     */
    public ListItemInvoker(Function1 onItemClick, Object item, int kind) {
        super();
        this.kind = kind;
        this.items = null;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    /**
     * Returns Unit.INSTANCE, whereas invoke(Object) returns null.
     */
    @java.lang.Override
    public final Unit invoke() {
        onItemClick.invoke(item);
        return Unit.INSTANCE;
    }
    
    // Reads the item at the given index; every kind yields null.
    @java.lang.Override
    public final Unit invoke(java.lang.Object id) {
        // All branches are identical, so any kind value, including negative ones, reaches the same
        // read.
        switch (this.kind) {
            case 0: {
                // id must be a Number, and its int value is the index. Fractions are truncated, so
                // 2.9 reads index 2. An index outside 0 to size-1, for example 5 in a three-item
                // list, makes items.get throw IndexOutOfBoundsException.
                int __index = ((java.lang.Number)id).intValue();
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
