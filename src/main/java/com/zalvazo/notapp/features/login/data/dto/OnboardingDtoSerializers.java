/*
 * Supplies the kotlinx.serialization serializer for OnboardingDto by delegating to its companion.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class OnboardingDtoSerializers {
    public final KSerializer<OnboardingDto> serializer() {
        return OnboardingDto.Companion.serializer();
    }
}
