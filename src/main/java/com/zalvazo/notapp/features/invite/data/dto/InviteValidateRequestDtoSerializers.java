/*
 * Supplies the kotlinx.serialization serializer for InviteValidateRequestDto by delegating to that
 * class's companion object.
 */
package com.zalvazo.notapp.features.invite.data.dto;

import kotlinx.serialization.KSerializer;

public final class InviteValidateRequestDtoSerializers {
    public final KSerializer<InviteValidateRequestDto> serializer() {
        return InviteValidateRequestDto.Companion.serializer();
    }
}
