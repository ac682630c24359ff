/*
 * Returns the KSerializer for UploadInitDataDto via its Companion's serializer() method.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class UploadInitDataDtoSerializer {
    public final KSerializer<UploadInitDataDto> serializer() {
        return UploadInitDataDto.Companion.serializer();
    }
}
