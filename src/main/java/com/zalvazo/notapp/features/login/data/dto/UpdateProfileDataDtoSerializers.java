/*
 * Supplies the kotlinx.serialization serializer for UpdateProfileDataDto by delegating to its
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class UpdateProfileDataDtoSerializers {
    public final KSerializer<UpdateProfileDataDto> serializer() {
        return UpdateProfileDataDto.Companion.serializer();
    }
}
