/*
 * Defines the singleton LoginRoute for the rules page. Every RulesRoute compares equal, hashes to
 * one constant and prints as "Rules", and its serializer is produced from a lazily initialised
 * holder on first request.
 */
package com.zalvazo.notapp.features.login.presentation.component;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zalvazo.notapp.features.home.presentation.ui.parts.StateDefaultsProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class RulesRoute implements LoginRoute {

    public static final RulesRoute INSTANCE = new RulesRoute();
    public static final Object serializerLazy;

    public final KSerializer<RulesRoute> serializer() {
        // The stored object must be a Lazy or this cast throws ClassCastException; getValue hands
        // back the value the Lazy holds.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    static {
        // Only the StateDefaultsProvider argument differs between the routes: 1 here, 2 in
        // WizardRoute.
        serializerLazy = c3.b_2.x(LazyThreadSafetyMode.PUBLICATION, new StateDefaultsProvider(1));
    }

    @Override
    public final String toString() {
        return "Rules";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any RulesRoute instance counts as equal, not just INSTANCE, because no field is
        // compared.
        if (!(other instanceof RulesRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps all equal instances hashing alike, as the equals contract requires.
        return -586486067;
    }

}
