/*
 * Supplies the kotlinx.serialization serializer for UpdateProfileResponseDto by delegating to its
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class UpdateProfileResponseDtoSerializers {
    public final KSerializer<UpdateProfileResponseDto> serializer() {
        return UpdateProfileResponseDto.Companion.serializer();
    }
}
