/*
 * Defines the ConnectInstagramWizard navigation config as a singleton whose object serializer is
 * built on first use. Equality goes by type, and hashCode and toString return fixed values. Every
 * instance therefore acts the same as INSTANCE wherever configs are compared or hashed, as in the
 * profile child stack.
 */
package com.zalvazo.notapp.features.profile.presentation.component;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@StabilityInferred(parameters = 1)
@Serializable
public final class ConnectInstagramWizard2 implements ProfileConfig {
    public static final ConnectInstagramWizard2 INSTANCE = new ConnectInstagramWizard2();
    // Lazily created serializer.
    public static final Object serializerDelegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    () -> new ObjectSerializer<>("com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.ConnectInstagramWizard", INSTANCE, new java.lang.annotation.Annotation[0]));

    /**
     * PUBLICATION mode may let concurrent first calls each build a serializer, but every caller
     * gets the first value stored.
     */
    public final KSerializer<ConnectInstagramWizard2> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ConnectInstagramWizard2 counts as equal, not only INSTANCE, which matches the
        // constant hashCode.
        return other instanceof ConnectInstagramWizard2;
    }

    public int hashCode() {
        return 1379145437;
    }

    public String toString() {
        return "ConnectInstagramWizard";
    }
}
