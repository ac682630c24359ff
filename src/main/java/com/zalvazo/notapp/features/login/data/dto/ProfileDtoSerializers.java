/*
 * Returns the kotlinx.serialization serializer for ProfileDto from its companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ProfileDtoSerializers {
    public final KSerializer<ProfileDto> serializer() {
        return ProfileDto.Companion.serializer();
    }
}
