/*
 * Gives the KSerializer for UploadInitRequestDto by delegating to
 * UploadInitRequestDto.Companion.serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class UploadInitRequestDtoSerializer {
    public final KSerializer<UploadInitRequestDto> serializer() {
        return UploadInitRequestDto.Companion.serializer();
    }
}
