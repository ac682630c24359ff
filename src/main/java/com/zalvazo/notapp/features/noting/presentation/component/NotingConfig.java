/*
 * Serializable marker for the noting configurations, whose Companion is the shared
 * NotingConfigSerializer.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import kotlinx.serialization.Serializable;

@Serializable
public interface NotingConfig {
    public static final NotingConfigSerializer Companion = NotingConfigSerializer.INSTANCE;
}
