/*
 * Returns UploadInitResponseDto's KSerializer, forwarding each call to its Companion object's
 * serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class UploadInitResponseDtoSerializer {
    public final KSerializer<UploadInitResponseDto> serializer() {
        return UploadInitResponseDto.Companion.serializer();
    }
}
