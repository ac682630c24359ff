/*
 * Supplies the kotlinx.serialization serializer for UploadAvatarResponseDto by delegating to its
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class UploadAvatarResponseDtoSerializers {
    public final KSerializer<UploadAvatarResponseDto> serializer() {
        return UploadAvatarResponseDto.Companion.serializer();
    }
}
