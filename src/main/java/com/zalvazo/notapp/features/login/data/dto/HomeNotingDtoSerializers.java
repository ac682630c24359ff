/*
 * Supplies the kotlinx.serialization serializer for HomeNotingDto by delegating to its companion.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeNotingDtoSerializers {
    public final KSerializer<HomeNotingDto> serializer() {
        return HomeNotingDto.Companion.serializer();
    }
}
