/*
 * Exposes the kotlinx.serialization serializer for HomeResponseDto by delegating to its Companion.
 */
package com.zalvazo.notapp.features.home.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeResponseDtoCompanion {
    public final KSerializer<HomeResponseDto> serializer() {
        return HomeResponseDto.Companion.serializer();
    }
}
