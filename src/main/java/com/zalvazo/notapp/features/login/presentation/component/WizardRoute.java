/*
 * Defines the singleton LoginRoute for the wizard. Every WizardRoute compares equal, hashes to one
 * constant and prints as "Wizard", and its serializer is produced from a lazily initialised holder
 * on first request.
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
public final class WizardRoute implements LoginRoute {

    public static final WizardRoute INSTANCE = new WizardRoute();
    public static final Object serializerLazy;

    public final KSerializer<WizardRoute> serializer() {
        // The stored object must be a Lazy or this cast throws ClassCastException; getValue hands
        // back the value the Lazy holds.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    static {
        // Only the StateDefaultsProvider argument differs between the routes: 2 here, 1 in
        // RulesRoute.
        serializerLazy = c3.b_2.x(LazyThreadSafetyMode.PUBLICATION, new StateDefaultsProvider(2));
    }

    @Override
    public final String toString() {
        return "Wizard";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any WizardRoute instance counts as equal, not just INSTANCE, because no field is
        // compared.
        if (!(other instanceof WizardRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps all equal instances hashing alike, as the equals contract requires.
        return -868722091;
    }

}
