/*
 * Supplies the kotlinx.serialization serializer for HomeFeatureRowDto through its companion
 * object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeFeatureRowDtoSerializers {
    public final KSerializer<HomeFeatureRowDto> serializer() {
        return HomeFeatureRowDto.Companion.serializer();
    }
}
