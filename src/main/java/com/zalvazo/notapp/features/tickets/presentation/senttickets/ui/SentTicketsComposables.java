/*
 * Keeps the sent-tickets content Compose lambda in a static final field. The lambda is built once
 * when this class is initialised and is shared by every caller.
 */
package com.zalvazo.notapp.features.tickets.presentation.senttickets.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.profile.presentation.connect.ui.ComposableLambdas;

/**
 * Abstract class with no instance members; it exists only to hold the static field below.
 */
public abstract class SentTicketsComposables {

    public static final ComposableLambda sentTicketsContent = ComposableLambdaKt.composableLambdaInstance(702879778, false, new ComposableLambdas(2));
}
