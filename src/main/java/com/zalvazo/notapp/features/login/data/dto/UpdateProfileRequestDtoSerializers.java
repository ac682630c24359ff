/*
 * Returns the kotlinx.serialization serializer for UpdateProfileRequestDto, obtained through that
 * class's companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class UpdateProfileRequestDtoSerializers {
    public final KSerializer<UpdateProfileRequestDto> serializer() {
        return UpdateProfileRequestDto.Companion.serializer();
    }
}
