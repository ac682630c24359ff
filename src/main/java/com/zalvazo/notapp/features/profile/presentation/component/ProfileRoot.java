/*
 * Defines the ProfileRoot navigation config as a singleton whose object serializer is built on
 * first use. Equality goes by type, and hashCode and toString return fixed values, so every
 * instance acts the same as INSTANCE as a child stack config.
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
public final class ProfileRoot implements ProfileConfig {
    public static final ProfileRoot INSTANCE = new ProfileRoot();
    // Lazily created serializer.
    public static final Object serializerDelegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    () -> new ObjectSerializer<>("com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.ProfileRoot", INSTANCE, new java.lang.annotation.Annotation[0]));

    /**
     * PUBLICATION mode may let concurrent first calls each build a serializer, but every caller
     * gets the first value stored.
     */
    public final KSerializer<ProfileRoot> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ProfileRoot counts as equal, not only INSTANCE, which matches the constant hashCode.
        return other instanceof ProfileRoot;
    }

    public int hashCode() {
        return 274588417;
    }

    public String toString() {
        return "ProfileRoot";
    }
}
