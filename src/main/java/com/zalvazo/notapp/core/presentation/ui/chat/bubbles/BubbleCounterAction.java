/*
 * A no-argument click action over two shared MutableStates. Every kind adds one to the count,
 * which it reads through BotMediaBubbleKt.readIntState. It then sets expanded: to true for kind 2
 * and to false for every other kind, including unknown ones.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles;

import androidx.compose.runtime.MutableState;

import app.functions2.Invoke0;

import kotlin.Unit;

public final class BubbleCounterAction implements Invoke0 {
    public final MutableState $count;
    public final MutableState $expanded;
    public final int kind;

    public BubbleCounterAction(MutableState pCount, MutableState pExpanded, int pKind) {
        this.kind = pKind;
        this.$count = pCount;
        this.$expanded = pExpanded;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableState<Integer> pCount = this.$count;
                // Reads the count, then writes it back plus one. For example, a count of 3 becomes
                // 4 and expanded becomes false.
                pCount.setValue(BotMediaBubbleKt.readIntState(pCount) + 1);
                this.$expanded.setValue(false);
                break;
            case 1:
                MutableState<Integer> pCount2 = this.$count;
                pCount2.setValue(BotMediaBubbleKt.readIntState(pCount2) + 1);
                this.$expanded.setValue(false);
                break;
            case 2:
                MutableState<Integer> pCount3 = this.$count;
                pCount3.setValue(BotMediaBubbleKt.readIntState(pCount3) + 1);
                // Only kind 2 opens expanded. The count still goes up first.
                this.$expanded.setValue(true);
                break;
            default:
                MutableState<Integer> pCount4 = this.$count;
                pCount4.setValue(BotMediaBubbleKt.readIntState(pCount4) + 1);
                this.$expanded.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
