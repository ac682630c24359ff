/*
 * Returns the generated kotlinx serializer for the nested Instagram DTO by delegating to that
 * type's own companion object.
 */
package com.zalvazo.notapp.features.profile.data.dto;

import kotlinx.serialization.KSerializer;

public final class InstagramDtoCompanion {
    public final KSerializer<InstagramProfileResponseDto.InstagramDto> serializer() {
        return InstagramProfileResponseDto.InstagramDto.Companion.serializer();
    }
}
