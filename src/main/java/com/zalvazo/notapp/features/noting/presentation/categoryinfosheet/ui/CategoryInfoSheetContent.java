/*
 * A two-argument callback that redraws the adjective chips row. Given a Composer and an Integer,
 * it calls CategoryInfoSheetComposables.adjectiveChipsRow with the captured items, key and
 * modifier. Both branches of the kind switch do the same work, so kind does not change the
 * outcome.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import java.util.List;

import kotlin.Unit;

public final class CategoryInfoSheetContent implements Invoke2 {
    public final int kind;
    public final List items;
    public final long key;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Arguments arrive in the order changedFlags, kind, key, modifier, items, which differs from
     * the field order, so callers must match this signature.
     */
    public CategoryInfoSheetContent(int changedFlags, int kind, long key, Modifier modifier, List items) {
        this.kind = kind;
        this.items = items;
        this.key = key;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        List list;
        long k;
        Modifier mod;
        switch (kind) {
            case 0:
                // The Integer argument is only touched through getClass, which throws if it is
                // null; its value is never used.
                Composer composer = (Composer) o;
                ((Integer) i).getClass();
                // The captured flags are or-ed with 1 before updateChangedFlags, so bit 0 is
                // always set; for example 6 becomes 7 and 7 stays 7.
                int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                list = this.items;
                k = key;
                mod = modifier;
                CategoryInfoSheetComposables.adjectiveChipsRow(list, k, mod, composer, $changed$iv);
                break;
            default:
                Composer composer2 = (Composer) o;
                ((Integer) i).getClass();
                int $changed$iv2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                list = this.items;
                k = key;
                mod = modifier;
                CategoryInfoSheetComposables.adjectiveChipsRow(list, k, mod, composer2, $changed$iv2);
                break;
        }
        return Unit.INSTANCE;
    }
}
