/*
 * Hands out the KSerializer for SubmitReelLinkRequestDto, delegating to that DTO's Companion
 * serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class SubmitReelLinkRequestDtoSerializer {
    public final KSerializer<SubmitReelLinkRequestDto> serializer() {
        return SubmitReelLinkRequestDto.Companion.serializer();
    }
}
