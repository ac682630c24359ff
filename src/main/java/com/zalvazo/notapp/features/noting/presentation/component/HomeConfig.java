/*
 * The single Home entry of NotingConfig, with one shared INSTANCE that is equal to any HomeConfig
 * and prints as "Home". Its serializer is an ObjectSerializer built lazily on the first
 * serializer() call and reused afterwards.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
@StabilityInferred(parameters = 1)
public final class HomeConfig implements NotingConfig {
    public static final HomeConfig INSTANCE = new HomeConfig();
    /**
     * The serial name is NotingConfig.Home rather than this class's own name, so changing the
     * string changes what is written and what decoding accepts. The field is typed Object and is
     * cast back to Lazy in serializer().
     */
    public static final Object serializerDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.zalvazo.notapp.features.noting.presentation.component.NotingConfig.Home", INSTANCE, new Annotation[0]));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every HomeConfig as
        // equal.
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
