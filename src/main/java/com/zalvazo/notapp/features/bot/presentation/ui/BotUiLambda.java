/*
 * Compose restart callback shared by two composables, where classId is fixed by the constructor
 * that runs and chooses between BotCollapsedBubble and BotOverlay. Each branch casts the Composer,
 * null-checks and ignores the changed argument, and sets bit 0 of the stored flags before passing
 * them through updateChangedFlags. It then re-calls the composable with the stored target, flag,
 * value and modifier.
 */
package com.zalvazo.notapp.features.bot.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke2;

import kotlin.Unit;

import ticket.TicketComponent;

public final class BotUiLambda implements Invoke2 {
    // 0 restarts the collapsed bubble, 1 restarts the overlay
    public final int classId;
    /**
     * Holds an Invoke0 for classId 0 and a TicketComponent for classId 1, and invoke casts it back
     * according to classId.
     */
    public final Object target;
    public final boolean flag;
    public final float value;
    public final Modifier modifier;
    public final int changedFlags;

    public BotUiLambda(Invoke0 target, boolean flag, float value, Modifier modifier, int changedFlags) {
        this.classId = 0;
        this.target = target;
        this.flag = flag;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor lists value before flag, the reverse of the first constructor, matching the
     * argument order of BotOverlay.
     */
    public BotUiLambda(TicketComponent target, float value, boolean flag, Modifier modifier, int changedFlags) {
        this.classId = 1;
        this.target = target;
        this.value = value;
        this.flag = flag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any classId other than 0 takes the overlay branch, though the constructors only ever set
        // 0 or 1.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BotCollapsedBubbleKt.BotCollapsedBubble((Invoke0) this.target, this.flag, this.value, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BotOverlayKt.BotOverlay((TicketComponent) this.target, this.value, this.flag, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
