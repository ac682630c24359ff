/*
 * Restart callback for the level screen rows. It captures a modifier, a flags value, an item list
 * and a changed mask, and when invoked with a Composer it calls one row composable again, chosen
 * by variant. The three constructors differ only in argument order, and the third always picks
 * variant 1.
 */
package com.zalvazo.notapp.core.presentation.ui.level;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import java.util.List;

import kotlin.Unit;

public final class LevelContentLambda implements Invoke2 {
    /**
     * Chooses the row: 0 draws LevelProgressBar, 1 followersRow, 2 levelItemsRow, and 3 or any
     * other value levelDividersRow.
     */
    public final int variant;
    public final List items;
    /**
     * The caller's changed mask. Each call gets it with bit 0 set and passed through
     * updateChangedFlags.
     */
    public final int changedBits;
    public final int flags;
    public final Modifier modifier;

    public LevelContentLambda(Modifier modifier, int flags, List items, int changedBits, int i) {
        this.variant = i;
        this.modifier = modifier;
        this.flags = flags;
        this.items = items;
        this.changedBits = changedBits;
    }

    public LevelContentLambda(int flags, List items, Modifier modifier, int changedBits, int i) {
        this.variant = i;
        this.flags = flags;
        this.items = items;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Has no variant parameter, so it always builds the followersRow callback.
     */
    public LevelContentLambda(List items, int flags, Modifier modifier, int changedBits) {
        this.variant = 1;
        this.items = items;
        this.flags = flags;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // All four targets take the same five arguments in the same order, so the captured
                // fields can be passed unchanged.
                LevelProgressBarKt.LevelProgressBar(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.modifier, this.items);
                break;
            case 1:
                FollowersRow.followersRow(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.modifier, this.items);
                break;
            case 2:
                LevelItemsRow.levelItemsRow(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.modifier, this.items);
                break;
            case 3:
                LevelDividersRow.levelDividersRow(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.modifier, this.items);
                break;
            // Same call as case 3, so a negative or out-of-range variant still draws the dividers
            // row instead of failing.
            default:
                LevelDividersRow.levelDividersRow(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.modifier, this.items);
                break;
        }
        return Unit.INSTANCE;
    }

}
