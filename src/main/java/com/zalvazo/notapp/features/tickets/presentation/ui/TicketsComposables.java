/*
 * Holds the header, body and footer Compose lambdas of the tickets wizard as static final fields.
 * Each lambda is created once when this class is initialised and is reused on every read. The
 * header and body wrap ComposableSingletons objects, and the footer wraps a ComposableLambdas
 * object.
 */
package com.zalvazo.notapp.features.tickets.presentation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.ComposableSingletons;
import com.zalvazo.notapp.features.profile.presentation.connect.ui.ComposableLambdas;

public abstract class TicketsComposables {

    public static final ComposableLambda ticketsHeader = ComposableLambdaKt.composableLambdaInstance(-1733088923, false, new ComposableSingletons(22));

    public static final ComposableLambda ticketsBody = ComposableLambdaKt.composableLambdaInstance(117771956, false, new ComposableSingletons(23));

    public static final ComposableLambda ticketsFooter = ComposableLambdaKt.composableLambdaInstance(-735583335, false, new ComposableLambdas(3));
}
