/*
 * Returns the kotlinx.serialization serializer for HomePatoghDto, fetched from its companion
 * object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomePatoghDtoSerializers {
    public final KSerializer<HomePatoghDto> serializer() {
        return HomePatoghDto.Companion.serializer();
    }
}
