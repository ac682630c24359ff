/*
 * Captures a BotVisualState, a Modifier and a changed mask so that a composable can be called
 * later through Invoke2 once a Composer is supplied. The kind is fixed at construction and picks
 * the target. Kinds 0 and 1 both draw BotAvatarKt.BotAvatar, and any other value draws
 * NotBotKt.NotBot. Every path passes the same captured arguments.
 */
package com.zalvazo.notapp.core.presentation.ui.bot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class BotContentLambda implements Invoke2 {
    /**
     * This is the changed-flag mask as it was captured. Each call ORs in 1 and passes the result
     * through updateChangedFlags without storing it back, so repeated calls start from the same
     * value.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final BotVisualState $state;
    public final int kind;

    public BotContentLambda(BotVisualState pBotVisualState, Modifier pModifier, int pChanged, int pKind) {
        this.kind = pKind;
        this.$state = pBotVisualState;
        this.$modifier = pModifier;
        this.$$changed = pChanged;
    }

    @Override
    public final Object invoke(Object pA, Object pB) {
        Composer lComposer = (Composer) pA;
        // If the second argument is null, unboxing it throws NullPointerException. If the first
        // argument is not a Composer, the cast fails.
        int lParam = (Integer) pB;
        switch (kind) {
            case 0:
                avatarForKindZero(lComposer, lParam);
                break;
            case 1:
                avatarForKindOne(lComposer, lParam);
                break;
            default:
                notBotForOtherKinds(lComposer, lParam);
                break;
        }
        return Unit.INSTANCE;
    }

    private void avatarForKindZero(Composer lComposer, int lParam) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BotAvatarKt.BotAvatar(this.$state, this.$modifier, lComposer, $changed);
    }

    private void avatarForKindOne(Composer lComposer, int lParam) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BotAvatarKt.BotAvatar(this.$state, this.$modifier, lComposer, $changed);
    }

    private void notBotForOtherKinds(Composer lComposer, int lParam) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotBotKt.NotBot(this.$state, this.$modifier, lComposer, $changed);
    }
}
