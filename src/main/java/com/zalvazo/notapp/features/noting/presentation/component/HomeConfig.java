package com.zalvazo.notapp.features.noting.presentation.component;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zalvazo.notapp.features.home.presentation.ui.parts.StateDefaultsProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import lazy.LazyFactory;

@Serializable
@StabilityInferred(parameters = 1)
public final class HomeConfig implements NotingConfig {
    public static final HomeConfig INSTANCE = new HomeConfig();
    /**
     * Serializer built lazily and shared; PUBLICATION tolerates racing first access.
     */
    public static final Object serializerDelegate$delegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new StateDefaultsProvider(5));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any HomeConfig instance counts as equal, not just INSTANCE.
        if (!(obj instanceof HomeConfig)) {
            return false;
        }
        return true;
    }

    /**
     * Since all instances are equal, the hash must be one constant to stay consistent with equals.
     */
    @Override
    public final int hashCode() {
        return 696432253;
    }

    public final KSerializer<HomeConfig> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
