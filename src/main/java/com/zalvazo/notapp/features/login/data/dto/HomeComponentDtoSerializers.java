/*
 * Returns the kotlinx.serialization serializer for HomeComponentDto, fetched from its companion
 * object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeComponentDtoSerializers {
    public final KSerializer<HomeComponentDto> serializer() {
        return HomeComponentDto.Companion.serializer();
    }
}
