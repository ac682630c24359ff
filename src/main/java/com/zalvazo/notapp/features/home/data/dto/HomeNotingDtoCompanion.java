/*
 * Exposes the kotlinx.serialization serializer for HomeNotingDto by delegating to its Companion.
 */
package com.zalvazo.notapp.features.home.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeNotingDtoCompanion {
    public final KSerializer<HomeNotingDto> serializer() {
        return HomeNotingDto.Companion.serializer();
    }
}
