/*
 * Defers one of two composable calls until a Composer is supplied. The constructor that takes a
 * String sets kind 0 and later calls BotBubbleKt.BotBubble. The constructor that takes an Integer
 * and a Double sets kind 1 and later calls WalletBalanceCard.BalanceContent. Both constructors
 * write into the same fields, and each invoke branch casts those fields back to the types its
 * constructor stored.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke2;

import com.zalvazo.notapp.features.wallet.presentation.main.ui.parts.WalletBalanceCard;

import kotlin.Unit;

public final class BubbleContentLambda implements Invoke2 {
    /**
     * Holds the click callback for both kinds.
     */
    public final Invoke0 $activeBarColor;
    public final boolean $activeBarEnabled;
    public final int $changed;
    /**
     * Holds the String text for kind 0 or the Integer badge for kind 1. The casts in invoke depend
     * on kind matching the constructor that was used.
     */
    public final Object $contentPaddingValues;
    public final boolean $enterTransition;
    /**
     * Holds the elevation for both kinds.
     */
    public final float $floatingBarBottomPadding;
    /**
     * Holds the Modifier for kind 0 or the Double amount for kind 1.
     */
    public final Object $lazyListState;
    public final int kind;

    public BubbleContentLambda(String pText, boolean pIsMine, Modifier pModifier, boolean pIsHighlighted, Invoke0 pOnClick, float pElevation, int pChanged) {
        // kind is set by the constructor overload rather than passed in. This keeps the contents
        // of the fields and the invoke branch in step.
        this.kind = 0;
        this.$contentPaddingValues = pText;
        this.$activeBarEnabled = pIsMine;
        this.$lazyListState = pModifier;
        this.$enterTransition = pIsHighlighted;
        this.$activeBarColor = pOnClick;
        this.$floatingBarBottomPadding = pElevation;
        this.$changed = pChanged;
    }

    public BubbleContentLambda(Integer pBadge, Double pAmount, float pElevation, boolean pIsMine, boolean pIsHighlighted, Invoke0 pOnClick, int pChanged) {
        this.kind = 1;
        this.$contentPaddingValues = pBadge;
        this.$lazyListState = pAmount;
        this.$floatingBarBottomPadding = pElevation;
        this.$activeBarEnabled = pIsMine;
        this.$enterTransition = pIsHighlighted;
        this.$activeBarColor = pOnClick;
        this.$changed = pChanged;
    }

    @Override
    public final Object invoke(Object pA, Object pB) {
        switch (kind) {
            case 0:
                botBubbleContent((Composer) pA, (Integer) pB);
                break;
            default:
                walletBalanceContent((Composer) pA, (Integer) pB);
                break;
        }
        return Unit.INSTANCE;
    }

    private void botBubbleContent(Composer lComposer, int lParam) {
        // The casts back to String and Modifier match what the kind 0 constructor stored. A null
        // text or modifier passes through these casts as null.
        String text = (String) this.$contentPaddingValues;
        boolean isMine = this.$activeBarEnabled;
        Modifier modifier = (Modifier) this.$lazyListState;
        boolean isHighlighted = this.$enterTransition;
        Invoke0 onClick = this.$activeBarColor;
        float elevation = this.$floatingBarBottomPadding;
        // As in the other branch, bit 0 is set on the stored mask before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        BotBubbleKt.BotBubble(text, isMine, modifier, isHighlighted, onClick, elevation, lComposer, changed);
    }

    private void walletBalanceContent(Composer lComposer, int lParam) {
        Integer badge = (Integer) this.$contentPaddingValues;
        Double amount = (Double) this.$lazyListState;
        float elevation = this.$floatingBarBottomPadding;
        boolean isMine = this.$activeBarEnabled;
        boolean isHighlighted = this.$enterTransition;
        Invoke0 onClick = this.$activeBarColor;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        WalletBalanceCard.BalanceContent(badge, amount, elevation, isMine, isHighlighted, onClick, lComposer, changed);
    }
}
