/*
 * Returns the kotlinx.serialization serializer for InstagramCurrentLevelDto, obtained through its
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class InstagramCurrentLevelDtoSerializers {
    public final KSerializer<InstagramCurrentLevelDto> serializer() {
        return InstagramCurrentLevelDto.Companion.serializer();
    }
}
