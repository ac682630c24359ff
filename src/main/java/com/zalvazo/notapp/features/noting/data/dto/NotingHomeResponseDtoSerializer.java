/*
 * Returns the KSerializer for NotingHomeResponseDto by delegating to that class's Companion
 * serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class NotingHomeResponseDtoSerializer {
    public final KSerializer<NotingHomeResponseDto> serializer() {
        return NotingHomeResponseDto.Companion.serializer();
    }
}
