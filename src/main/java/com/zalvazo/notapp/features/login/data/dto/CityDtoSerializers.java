/*
 * Supplies the kotlinx.serialization serializer for CityDto through its companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class CityDtoSerializers {
    public final KSerializer<CityDto> serializer() {
        return CityDto.Companion.serializer();
    }
}
