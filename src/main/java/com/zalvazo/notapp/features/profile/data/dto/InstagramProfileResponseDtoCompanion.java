/*
 * Returns the generated kotlinx serializer for the Instagram profile response DTO by delegating to
 * that type's own companion object.
 */
package com.zalvazo.notapp.features.profile.data.dto;

import kotlinx.serialization.KSerializer;

public final class InstagramProfileResponseDtoCompanion {
    public final KSerializer<InstagramProfileResponseDto> serializer() {
        return InstagramProfileResponseDto.Companion.serializer();
    }
}
