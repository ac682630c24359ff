/*
 * Holds one composable lambda built with a j_2 body. It is created once when the class loads and
 * shared under its integer key.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.foundation.text.contextmenu.internal.j_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayerUiComposables {
    public static final ComposableLambda playerOverlayLambda = ComposableLambdaKt.composableLambdaInstance(-1110677326, false, new j_2(3));
}
