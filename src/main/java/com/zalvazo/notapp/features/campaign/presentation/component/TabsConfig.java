/*
 * Singleton navigation configuration for the tabs screen, serialized as an object under a fixed
 * serial name.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class TabsConfig implements CampaignConfig {
    public static final TabsConfig INSTANCE = new TabsConfig();
    /**
     * The object serializer is built lazily on first use. PUBLICATION mode lets several threads
     * race to build it, but all of them end up using the first value stored.
     */
    public static final Object $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>(
        "com.zalvazo.notapp.features.campaign.presentation.component.CampaignConfig.Tabs", INSTANCE, new java.lang.annotation.Annotation[0]));

    public String toString() {
        return "Tabs";
    }

    public int hashCode() {
        // The constant hash agrees with equals, which accepts any TabsConfig, so every instance
        // lands in the same bucket.
        return 2091350042;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TabsConfig;
    }

    public final KSerializer<TabsConfig> serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
