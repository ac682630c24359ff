/*
 * Serializable base type for profile navigation configs. Its companion is the shared
 * ProfileConfigSerializer instance.
 */
package com.zalvazo.notapp.features.profile.presentation.component;

import kotlinx.serialization.Serializable;

@Serializable
public interface ProfileConfig {
    public static final ProfileConfigSerializer Companion = ProfileConfigSerializer.INSTANCE;
}
