/*
 * Returns CancelJoinResponseDto's KSerializer, obtained from its Companion object on each call.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CancelJoinResponseDtoSerializer {
    public final KSerializer<CancelJoinResponseDto> serializer() {
        return CancelJoinResponseDto.Companion.serializer();
    }
}
