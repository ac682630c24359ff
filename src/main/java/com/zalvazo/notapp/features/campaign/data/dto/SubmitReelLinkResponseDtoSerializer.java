/*
 * Returns the KSerializer for SubmitReelLinkResponseDto by forwarding to serializer() on its
 * Companion object.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class SubmitReelLinkResponseDtoSerializer {
    public final KSerializer<SubmitReelLinkResponseDto> serializer() {
        return SubmitReelLinkResponseDto.Companion.serializer();
    }
}
