/*
 * Supplies UploadCompleteResponseDto's KSerializer, obtained each call from
 * UploadCompleteResponseDto.Companion.serializer() for kotlinx.serialization use.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class UploadCompleteResponseDtoSerializer {
    public final KSerializer<UploadCompleteResponseDto> serializer() {
        return UploadCompleteResponseDto.Companion.serializer();
    }
}
