/*
 * Returns the generated kotlinx serializer for the nested level DTO by delegating to that type's
 * own companion object.
 */
package com.zalvazo.notapp.features.profile.data.dto;

import kotlinx.serialization.KSerializer;

public final class LevelDtoCompanion {
    public final KSerializer<InstagramProfileResponseDto.LevelDto> serializer() {
        return InstagramProfileResponseDto.LevelDto.Companion.serializer();
    }
}
