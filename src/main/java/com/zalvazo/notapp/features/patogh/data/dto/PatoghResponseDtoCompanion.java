/*
 * Returns the kotlinx.serialization serializer for PatoghResponseDto by delegating to its
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghResponseDtoCompanion {

    public final KSerializer<PatoghResponseDto> serializer() {
        return PatoghResponseDto.Companion.serializer();
    }
}
