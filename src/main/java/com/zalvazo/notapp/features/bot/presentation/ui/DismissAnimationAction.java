package com.zalvazo.notapp.features.bot.presentation.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.functions2.Invoke0;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that hides the halo, then passes all captured drag state to restartAutoReturn.
 */
public final class DismissAnimationAction implements Invoke0 {
    public final Animatable anchorX;
    public final Animatable anchorY;
    public final float density;
    public final MutableState dragging;
    public final MutableState haloVisible;
    public final State haloVisibleState;
    public final CoroutineScope scope;
    public final float threshold;
    public final float touchRadius;
    public final MutableState x;
    public final MutableState y;

    public DismissAnimationAction(float touchRadius, float threshold, float density, Animatable anchorX, Animatable anchorY, MutableState haloVisible, MutableState x, MutableState y, MutableState dragging, State haloVisibleState, CoroutineScope scope) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.x = x;
        this.y = y;
        this.density = density;
        this.touchRadius = touchRadius;
        this.threshold = threshold;
        this.haloVisible = haloVisible;
        this.dragging = dragging;
        this.haloVisibleState = haloVisibleState;
        this.scope = scope;
    }

    @Override // app.functions2.Invoke0
    public final Object invoke() {
        // Cleared before restartAutoReturn runs, so that call already sees the halo hidden.
        this.haloVisible.setValue(Boolean.FALSE);
        // The argument order differs from the constructor: touchRadius comes first, and
        // haloVisible sits between x and y.
        BotOverlayKt.restartAutoReturn(this.touchRadius, this.threshold, this.density, this.anchorX, this.anchorY, this.x, this.haloVisible, this.y, this.dragging, this.haloVisibleState, this.scope);
        return Unit.INSTANCE;
    }
}
