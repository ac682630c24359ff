/*
 * Returns the kotlinx.serialization serializer for UploadAvatarDataDto, fetched from that class's
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class UploadAvatarDataDtoSerializers {
    public final KSerializer<UploadAvatarDataDto> serializer() {
        return UploadAvatarDataDto.Companion.serializer();
    }
}
