/*
 * Supplies the kotlinx.serialization serializer for InstagramLevelDto through its companion
 * object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class InstagramLevelDtoSerializers {
    public final KSerializer<InstagramLevelDto> serializer() {
        return InstagramLevelDto.Companion.serializer();
    }
}
