/*
 * Returns the kotlinx.serialization serializer for SettingsResponseDto, fetched from that class's
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class SettingsResponseDtoSerializers {
    public final KSerializer<SettingsResponseDto> serializer() {
        return SettingsResponseDto.Companion.serializer();
    }
}
