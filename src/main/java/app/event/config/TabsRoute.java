/*
 * Singleton serializable route for the tabs configuration. Its serializer is an ObjectSerializer
 * built on first request, keyed by the serial name given in the lambda and always yielding
 * INSTANCE on decode.
 */
package app.event.config;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
@StabilityInferred(parameters = 1)
public final class TabsRoute implements Route {
    public static final TabsRoute INSTANCE = new TabsRoute();
    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but only one value is
     * published and returned from then on.
     */
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>(
            "com.zalvazo.notapp.features.event.presentation.component.EventConfig.Tabs", INSTANCE, new java.lang.annotation.Annotation[0]));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any TabsRoute counts as equal, not only INSTANCE, so a second instance still matches.
        if (!(other instanceof TabsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, because every TabsRoute equals every other.
        return -497320632;
    }

    public final KSerializer<TabsRoute> serializer() {
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Tabs";
    }
}
