package com.zalvazo.notapp.features.bot.presentation.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.functions2.Invoke0;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that clears isDragging, then passes all captured drag state to restartAutoReturn.
 */
public final class DismissAnimationAction implements Invoke0 {
    public final Animatable xOffset;
    public final Animatable yOffset;
    public final float defaultY;
    public final MutableState edge;
    public final MutableState isDragging;
    public final State isExpandedState;
    public final CoroutineScope scope;
    public final float rightEdgeX;
    public final float leftEdgeX;
    public final MutableState autoReturnJob;
    public final MutableState hasUserPosition;

    public DismissAnimationAction(float leftEdgeX, float rightEdgeX, float defaultY, Animatable xOffset, Animatable yOffset, MutableState isDragging, MutableState autoReturnJob, MutableState hasUserPosition, MutableState edge, State isExpandedState, CoroutineScope scope) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.autoReturnJob = autoReturnJob;
        this.hasUserPosition = hasUserPosition;
        this.defaultY = defaultY;
        this.leftEdgeX = leftEdgeX;
        this.rightEdgeX = rightEdgeX;
        this.isDragging = isDragging;
        this.edge = edge;
        this.isExpandedState = isExpandedState;
        this.scope = scope;
    }

    @Override // app.functions2.Invoke0
    public final Object invoke() {
        // Cleared before restartAutoReturn runs, so that call already sees isDragging false.
        this.isDragging.setValue(Boolean.FALSE);
        // The argument order differs from the constructor: leftEdgeX comes first, and
        // isDragging sits between autoReturnJob and hasUserPosition.
        BotOverlayKt.restartAutoReturn(this.leftEdgeX, this.rightEdgeX, this.defaultY, this.xOffset, this.yOffset, this.autoReturnJob, this.isDragging, this.hasUserPosition, this.edge, this.isExpandedState, this.scope);
        return Unit.INSTANCE;
    }
}
